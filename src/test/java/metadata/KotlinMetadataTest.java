/*
 * Exercises the metadata reader. A name resolver turns qualified-name ids into package and class
 * paths. Class data and enum entries are looked up by resolved name, and class models are created
 * once together with their outer classes and packages. Annotation visitors turn visited arguments
 * into constants, stored per member signature or collected into a result list. Several unrelated
 * components share the ComponentHolder type, so each test uses the constructor and members for its
 * own case.
 */
package metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.share.ShareMessageHandler;
import app.state.ComponentHolder;
import binary.ArgumentReader;
import binary.ArrayReader;
import binary.SignatureKey;
import collecting.ArgumentCollector;
import constants.AnnotationConstant;
import constants.Constant;
import constants.ErrorConstant;
import constants.TypedArrayConstant;
import deserialization.DeserializedClassModel;
import descriptors.Origin;
import elements.AnnotationElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import loading.AnnotationLoader;
import messaging.Link;
import metadata.QualifiedName.Kind;
import model.ClassModel;
import model.ModuleModel;
import model.PackageModel;
import model.ValueParameter;
import names.ClassKey;
import names.SimpleName;
import org.junit.Test;
import proto.ClassProto;
import proto.EntryProto;
import proto.FragmentProto;
import storage.CachedFunction;
import storage.LazyValue;
import storage.Storage;
import versions.FormatVersion;

public class KotlinMetadataTest {
  /**
   * Ann is known to the module built in loader(); Rep is not.
   */
  private static final ClassKey ANN = new ClassKey("p", "Ann", false);
  private static final ClassKey REP = new ClassKey("p", "Rep", false);

  /** Type ids: 0 kotlin, 1 collections, 2 Map, 3 Map.Entry, 4 local Map.Local, 5 top-level Map. */
  private static ShareMessageHandler resolver() {
    // Index 7 is null, to check that reading a missing string fails.
    StringTable strings = new StringTable(Arrays.asList("kotlin", "collections", "Map", "Entry", "Local", "B", "A", null));
    // Each entry gives a parent id (-1 for none), a string index and a kind, so resolving walks
    // parents up to the root.
    QualifiedNameTable names = new QualifiedNameTable(List.of(
        new QualifiedName(-1, 0, Kind.PACKAGE), new QualifiedName(0, 1, Kind.PACKAGE),
        new QualifiedName(1, 2, Kind.CLASS), new QualifiedName(2, 3, Kind.CLASS),
        new QualifiedName(2, 4, Kind.LOCAL), new QualifiedName(-1, 2, Kind.CLASS)));
    return new ShareMessageHandler(strings, names);
  }

  private static AnnotationLoader loader() {
    ClassModel ann = new ClassModel("p", new SimpleName("Ann"), 0,
        List.of(new ValueParameter(new SimpleName("names"), "Array<String>")));
    ModuleModel module = new ModuleModel(Map.of(ANN, ann));
    return new AnnotationLoader(module, new ComponentHolder(new Storage(), module));
  }

  private static Object argument(Object annotation, String name) {
    return ((AnnotationElement) annotation).getArguments().get(new SimpleName(name));
  }

  @Test
  public void nameResolverWalksTheParentChain() {
    ShareMessageHandler resolver = resolver();
    // Id 3 walks Entry, Map, collections, kotlin; package parts join with "/" and class parts with
    // ".", giving kotlin/collections/Map.Entry.
    assertEquals("kotlin/collections/Map.Entry", resolver.getQualifiedName(3));
    assertFalse(resolver.isLocal(3));
    // Id 5 has no parent, so its name is the bare class name.
    assertEquals("Map", resolver.getQualifiedName(5));
    assertEquals("kotlin/collections/Map.Local", resolver.getQualifiedName(4));
    // Id 4 is a local class under Map, so it resolves like a nested class but reports isLocal.
    assertTrue(resolver.isLocal(4));
    assertEquals("Entry", resolver.getString(3));
    assertThrows(NullPointerException.class, () -> resolver.getString(7));
  }

  @Test
  public void classDataIsFoundByResolvedClassId() {
    ClassProto map = new ClassProto(2, List.of());
    ClassProto entry = new ClassProto(3, List.of());
    Origin origin = new Origin();
    ShareMessageHandler resolver = resolver();
    // The class protos carry name ids 2 and 3, which the lookup compares against the requested
    // ClassKey; the lambda supplies the source for a found class.
    ComponentHolder data = new ComponentHolder(new FragmentProto(List.of(map, entry)), resolver, new FormatVersion(2, 1), id -> origin);
    ClassDataRecord record = data.findClassData(new ClassKey("kotlin.collections", "Map.Entry", false));
    assertSame(entry, record.getClassProto());
    assertSame(resolver, record.getNameResolver());
    assertSame(origin, record.getSource());
    // A class with no proto gives null rather than an error.
    assertNull(data.findClassData(new ClassKey("kotlin.collections", "List", false)));
  }

  @Test
  public void enumEntriesAreFoundByNameOnce() {
    // Entry name ids 5 and 6 resolve to B and A.
    DeserializedClassModel owner = new DeserializedClassModel(new ClassProto(2, List.of(new EntryProto(5), new EntryProto(6))),
        new DeserializedClassModel.Context(resolver(), new DeserializationParts(new Storage())));
    ComponentHolder entries = new ComponentHolder(owner);
    // The first component maps entry names in declaration order.
    assertEquals(List.of(new SimpleName("B"), new SimpleName("A")), new ArrayList<>(((Map<?, ?>) entries.first).keySet()));
    CachedFunction find = (CachedFunction) entries.second;
    ClassModel b = (ClassModel) find.invoke(new SimpleName("B"));
    assertSame(owner, b.getContainer());
    // The second component caches: asking for B again gives the same model, and an unknown name
    // gives null.
    assertSame(b, find.invoke(new SimpleName("B")));
    assertNull(find.invoke(new SimpleName("C")));
    List<?> all = (List<?>) ((LazyValue) entries.third).getValue();
    // The third component lazily lists all entries in declaration order, built through the same
    // cache.
    assertEquals(List.of(b, find.invoke(new SimpleName("A"))), all);
  }

  @Test
  public void classLookupBuildsOuterClassesAndPackageOnce() {
    ModuleModel module = new ModuleModel(Map.of());
    ComponentHolder classes = new ComponentHolder(new Storage(), module);
    // Type parameter counts are listed innermost first, so Inner gets 1 and Outer gets 2.
    ClassModel inner = classes.classFor(new ClassKey("a.b", "Outer.Inner", false), List.of(1, 2));
    assertEquals("Inner", inner.getName().asString());
    assertEquals(1, inner.getTypeParameterCount());
    ClassModel outer = (ClassModel) inner.getContainer();
    assertEquals(2, outer.getTypeParameterCount());
    PackageModel pkg = (PackageModel) outer.getContainer();
    assertEquals("a.b", pkg.getName());
    assertSame(module, pkg.getModule());
    // Repeated lookups return the cached models, including Outer when it is asked for on its own.
    assertSame(inner, classes.classFor(new ClassKey("a.b", "Outer.Inner", false), List.of(1, 2)));
    assertSame(outer, classes.classFor(new ClassKey("a.b", "Outer", false), List.of(2)));
  }

  @Test
  public void memberAnnotationsAreStoredUnderTheirSignature() {
    HashMap<SignatureKey, List<Object>> table = new HashMap<>();
    Link link = new Link(loader(), 15, table);
    ComponentHolder method = new ComponentHolder(link, new SignatureKey("m(I)V"));
    // The visitor collects arguments for Ann and stores the annotation under the method signature
    // when it ends.
    ArgumentReader annotation = method.visitAnnotation(ANN, Origin.NONE);
    annotation.visit(new SimpleName("x"), 7);
    // A value that can't become a constant turns into an ErrorConstant naming the argument.
    annotation.visit(new SimpleName("y"), new Object());
    annotation.visitEnd();
    // kotlin.Metadata is skipped: the visitor is null and nothing is stored for it.
    assertNull(method.visitAnnotation(new ClassKey("kotlin", "Metadata", false), Origin.NONE));
    // Parameter annotations are stored under the signature plus "@" and the parameter index.
    method.visitParameterAnnotation(2, ANN, Origin.NONE).visitEnd();
    method.visitEnd();
    Object stored = table.get(new SignatureKey("m(I)V")).get(0);
    assertEquals(7, ((Constant) argument(stored, "x")).getValue());
    assertEquals("Unsupported annotation argument: y", ((ErrorConstant) argument(stored, "y")).getValue());
    assertEquals(1, table.get(new SignatureKey("m(I)V@2")).size());

    new ComponentHolder(link, new SignatureKey("n()V")).visitEnd();
    // A member whose visitor saw no annotations leaves no entry in the table.
    assertFalse(table.containsKey(new SignatureKey("n()V")));
  }

  @Test
  public void arrayArgumentsBecomeTypedArraysWithNestedAnnotations() {
    AnnotationLoader loader = loader();
    List<Object> result = new ArrayList<>();
    // The finished annotation is added to result when the visitor ends.
    ArgumentCollector annotation = loader.nestedAnnotationVisitor(ANN, Origin.NONE, result);
    // The element type comes from Ann's names parameter, giving Array<String>.
    ArrayReader names = annotation.visitArray(new SimpleName("names"));
    names.visitElement("a");
    names.visitElement(new Object());
    ArgumentReader nested = names.visitAnnotationElement(REP);
    nested.visit(new SimpleName("v"), true);
    nested.visitEnd();
    names.visitEnd();
    ArrayReader unknown = annotation.visitArray(new SimpleName("other"));
    unknown.visitElement(1);
    unknown.visitEnd();
    annotation.visitEnd();

    TypedArrayConstant array = (TypedArrayConstant) argument(result.get(0), "names");
    assertEquals("Array<String>", array.getType());
    List<?> values = (List<?>) array.getValue();
    assertEquals("a", ((Constant) values.get(0)).getValue());
    // An unsupported element becomes an ErrorConstant naming the array argument, not the element.
    assertEquals("Unsupported annotation argument: names", ((ErrorConstant) values.get(1)).getValue());
    // Nested annotations in an array become AnnotationConstant elements with their own arguments.
    AnnotationElement element = ((AnnotationConstant) values.get(2)).getAnnotation();
    assertEquals(true, ((Constant) argument(element, "v")).getValue());
    // An array argument whose name matches no parameter of the annotation class is dropped.
    assertNull(argument(result.get(0), "other"));
  }

  @Test
  public void containerValueAddsItsAnnotationsToTheResult() {
    List<Object> result = new ArrayList<>();
    // Rep.Container is not in the module, and its value array holds Rep annotations.
    ArgumentCollector container = loader().nestedAnnotationVisitor(new ClassKey("p", "Rep.Container", false), Origin.NONE, result);
    ArrayReader value = container.visitArray(new SimpleName("value"));
    value.visitAnnotationElement(REP).visitEnd();
    value.visitAnnotationElement(REP).visitEnd();
    value.visitElement(1);
    value.visitEnd();
    container.visitEnd();
    // The two Rep annotations are added to result as entries of their own, followed by the
    // container, so result holds three entries.
    assertEquals(3, result.size());
    assertEquals("Rep", ((AnnotationElement) result.get(1)).getAnnotationClass().getName().asString());
    assertEquals("Container", ((AnnotationElement) result.get(2)).getAnnotationClass().getName().asString());
    // The container is stored with no arguments, and the int element adds nothing.
    assertTrue(((AnnotationElement) result.get(2)).getArguments().isEmpty());
  }
}
