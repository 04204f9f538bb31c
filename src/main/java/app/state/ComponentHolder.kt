/*
 * Packs many unrelated roles into one class with four untyped slots, and the kind set by each
 * constructor decides what every slot holds and which methods apply. Each method casts the slots
 * it needs, so calling a method meant for another kind throws a cast or null-pointer exception. In
 * the fragment-store role, first holds the added list, second the active map from who to holder,
 * and third the saved bundles. In the annotation roles (kinds 15, 16 and 17), visit calls collect
 * constants into a list, and visitEnd hands the list on to a table, a parent holder or a
 * collector. In the data-store role, runOnce guards runInit with a mutex and a deferred, so the
 * initial read finishes at most once.
 */
package app.state

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelFactory
import androidx.lifecycle.ViewModelStore
import binary.AnnotationReader
import binary.ArgumentReader
import binary.ArrayReader
import binary.SignatureKey
import cells.Cell
import checks.ExceptionThrower
import kotlinx.coroutines.channels.Channel
import collecting.ArgumentCollector
import android.util.ArrayMap
import android.util.LongSparseArray
import collections.Iterables
import collections.Maps
import common.Token
import constants.AnnotationConstant
import constants.ClassConstant
import constants.ClassLiteral
import constants.Constant
import constants.ConstantFactory
import constants.EnumConstant
import constants.ErrorConstant
import constants.NormalClassLiteral
import constants.TypedArrayConstant
import descriptors.ClassRequest
import descriptors.LookupTask
import descriptors.Origin
import deserialization.DeferredTask
import deserialization.DeserializedClassModel
import deserialization.Owner
import elements.AnnotationElement
import kotlinx.coroutines.CompletionHandler
import elements.Thunk
import events.Store
import extras.Extras
import extras.MutableExtras
import factory.InstanceFactory
import flow.Receiver
import fragment.FragmentManager
import fragment.Fragment
import fragment.FragmentStateHolder
import fragment.RetainedFragments
import headers.HeaderRules
import installing.LibraryInstaller
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.LocaleStringAttribute
import io.flutter.view.StringAttribute
import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import loading.AnnotationLoader
import lookup.ParameterLookup
import io.flutter.plugin.common.MessageCodec
import messaging.Link
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BinaryMessenger
import messaging.ReplyAdapter
import io.flutter.plugin.common.BasicMessageChannel.Reply
import metadata.ClassDataRecord
import metadata.ClassDataSource
import model.ClassModel
import model.ModuleModel
import model.SourceLookup
import names.ClassKey
import names.SimpleName
import deserialization.NameResolver
import persist.DataStoreCore
import persist.InitialReadTask
import persist.StoredState
import proto.ClassProto
import proto.FragmentProto
import io.flutter.plugin.common.BinaryMessenger.TaskQueue
import kotlin.reflect.KClass
import okhttp3.RequestBody
import okhttp3.Headers
import resolving.Resolvers
import scheduling.Scheduler
import shared.ListTools
import shared.Rejections
import sockets.SocketSink
import sockets.SocketSource
import storage.CachedFunction
import storage.LazyValue
import storage.Storage
import okio.Sink
import okio.Source
import streams.StreamPair
import kotlinx.coroutines.sync.Mutex
import okhttp3.HttpUrl.Companion.toHttpUrl
import versions.FormatVersion

/**
 * Holder shared by several unrelated components; [kind] selects which role
 * an instance plays and how its four slots are interpreted.
 */
class ComponentHolder : StreamPair, ClassDataSource, AnnotationReader, ArgumentReader, ArrayReader, InstanceFactory {
    /**
     * Role selector, set only by the constructors; visitEnd and toString branch on it, while every
     * other method assumes the matching kind.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Meaning depends on kind, for example the added-fragment list (20), the socket (1), the text
     * (4), the name table (7) or the parsed URL after setUrl.
     */
    @JvmField
    var first: Any? = null

    /**
     * Meaning depends on kind, for example the active-holder map (20), the request method (8), the
     * deferred (11) or the channel name used by send.
     */
    @JvmField
    var second: Any? = null

    /**
     * Meaning depends on kind, for example the saved-bundle map (20), the headers builder (8), the
     * source (1) or the locale tag (4).
     */
    @JvmField
    var third: Any? = null

    /**
     * Meaning depends on kind, for example the retained-fragment set read by makeActive and
     * makeInactive, the class map (7) or the view-model lock (0).
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Kind 8 starts a request with method GET, an empty headers builder and an empty map, and
     * leaves first null until setUrl runs. Kind 9 gets four empty containers, and kind 20 gets the
     * fragment-store collections. Any other kind gets a set, a token and an installer.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                fourth = emptyMap<Any, Any>()
                second = "GET"
                third = Headers.Builder()
            }
            9 -> {
                first = ArrayMap<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = LongSparseArray<Any?>()
                fourth = ArrayMap<Any?, Any?>(0)
            }
            20 -> {
                first = ArrayList<Fragment>()
                second = HashMap<String, FragmentStateHolder?>()
                third = HashMap<String, Bundle>()
            }
            else -> {
                first = HashSet<Any?>()
                second = Token(10)
                third = LibraryInstaller(9)
            }
        }
    }

    /**
     * Clears the entry only when the active map still points at this exact holder, compared by
     * identity. A newer holder registered under the same who is therefore left in place.
     */
    fun makeInactive(holder: FragmentStateHolder) {
        val active = second as HashMap<String, FragmentStateHolder?>
        val fragment = holder.fragment
        if (fragment.retainInstance) {
            (fourth as RetainedFragments).remove(fragment)
        }
        // The key is kept with a null value rather than removed, so activeFragments later reports
        // a null entry and findActive returns null for it.
        if (active[fragment.who] === holder && active.put(fragment.who, null) != null && FragmentManager.isLoggable(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * An empty method is rejected. Without a body the listed methods are rejected with a "must
     * have a request body" message; any other method, or any method with a body, is stored in second.
     */
    fun setMethod(method: String, body: RequestBody?) {
        if (method.isNotEmpty()) {
            // For example, setMethod("PUT", null) is rejected, while setMethod("DELETE", null) and
            // setMethod("PUT", body) both store the method.
            if (body != null || method != "POST" && method != "PUT" && method != "PATCH" && method != "PROPPATCH"
                && method != "QUERY" && method != "REPORT"
            ) {
                second = method
                return
            }
            ExceptionThrower.throwIllegalArgument("method $method must have a request body.")
            return
        }
        ExceptionThrower.throwIllegalArgument("method.isEmpty() == true")
    }

    /** Runs the initialization once, guarded by the lock in [first]. */
    suspend fun runOnce() {
        // The fast path skips the lock once done is complete. The check is repeated under the
        // lock, so concurrent callers run runInit at most once. If runInit throws, done stays
        // incomplete, the finally block still unlocks, and a later call tries again.
        val done = second as CompletableDeferred<Unit>
        if (done.isCompleted) {
            return
        }
        val lock = first as Mutex
        lock.lock()
        try {
            if (!done.isCompleted) {
                runInit()
                done.complete(Unit)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Encodes through the codec in third and sends on the channel named in second. A null callback
     * sends with no reply handler; otherwise the reply is wrapped in a ReplyAdapter over this
     * holder.
     */
    fun send(message: Any?, callback: Reply?) {
        (first as BinaryMessenger).send(
            second as String,
            (third as MessageCodec).encodeMessage(message),
            if (callback == null) null else ReplyAdapter(this, 0, callback)
        )
    }

    /**
     * A null handler passes null, which clears the registration for this channel name. The task
     * queue in fourth is passed only when one is set.
     */
    fun setMessageHandler(handler: MessageHandler?) {
        val name = second as String
        val queue = fourth as TaskQueue?
        val messenger = first as BinaryMessenger
        if (queue != null) {
            messenger.setMessageHandler(name, if (handler != null) Link(this, 1, handler) else null, queue)
            return
        }
        messenger.setMessageHandler(name, if (handler != null) Link(this, 1, handler) else null)
    }

    /**
     * A non-null bundle replaces the stored one and returns the previous bundle, while a null
     * bundle removes the entry and returns what was removed.
     */
    fun setSavedState(who: String?, state: Bundle?): Bundle? {
        val saved = third as HashMap<String?, Bundle>
        if (state != null) {
            return saved.put(who, state)
        }
        return saved.remove(who)
    }

    fun setUrl(url: String) {
        var target = url
        if (target.startsWith("ws:", true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", true)) {
            target = "https:" + target.substring(4)
        }
        first = target.toHttpUrl()
    }

    /**
     * The key joins the member signature, "@" and the parameter index, so signature "f(I)V" with
     * index 2 gives "f(I)V@2". The list for that key is created on first use and then shared with
     * the returned visitor.
     */
    fun visitParameterAnnotation(index: Int, classId: ClassKey, source: Origin): ArgumentCollector? {
        val member = first as SignatureKey
        val key = SignatureKey(member.signature + "@" + index)
        val link = fourth as Link
        val table = link.table as HashMap<SignatureKey, MutableList<Any?>>
        var list = table[key]
        if (list == null) {
            list = ArrayList()
            table[key] = list
        }
        return (link.target as AnnotationLoader).annotationVisitor(classId, source, list)
    }

    /**
     * A value the factory cannot convert becomes an ErrorConstant naming the argument, so the list
     * still gains exactly one entry per element.
     */
    override fun visitElement(value: Any?) {
        val values = first as ArrayList<Constant>
        val loader = second as AnnotationLoader
        val name = third as SimpleName?
        var constant = ConstantFactory.create(value, loader.module)
        if (constant == null) {
            constant = ErrorConstant("Unsupported annotation argument: $name")
        }
        values.add(constant)
    }

    override fun visitEnumElement(enumClassId: ClassKey, entryName: SimpleName) {
        (first as ArrayList<Any?>).add(EnumConstant(enumClassId, entryName))
    }

    /**
     * Nested annotations are collected into the list in second through the loader held by the link
     * in third.
     */
    override fun visitAnnotation(classId: ClassKey, source: Origin): ArgumentReader? {
        return ((third as Link).target as AnnotationLoader).annotationVisitor(classId, source, second as ArrayList<Any?>)
    }

    /**
     * The duplicate check runs outside the lock, and only the add is synchronized, which matches
     * the snapshot taken in fragments. A duplicate fragment throws IllegalStateException and is
     * not marked as added.
     */
    fun addFragment(fragment: Fragment) {
        val added = first as ArrayList<Fragment>
        if (!added.contains(fragment)) {
            synchronized(added) {
                added.add(fragment)
            }
            fragment.added = true
            return
        }
        error("Fragment already added: $fragment")
    }

    /**
     * Returns null when there is no text. Attribute type ordinal 0 adds a verbatim TtsSpan over
     * the attribute's range, ordinal 1 adds a LocaleSpan from the attribute's own locale, and
     * other ordinals are skipped. A non-empty URL and a non-empty locale tag then each span the
     * whole text.
     */
    fun createSpannableString(): SpannableString? {
        if (first as String? == null) {
            return null
        }
        val string = SpannableString(first as String)
        val attributes = second as List<StringAttribute>?
        if (attributes != null) {
            for (attribute in attributes) {
                val ordinal = attribute.type.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as LocaleStringAttribute).locale)
                    string.setSpan(LocaleSpan(locale), attribute.start, attribute.end, 0)
                    continue
                }
                string.setSpan(TtsSpan.Builder<TtsSpan.Builder<*>>(TtsSpan.TYPE_VERBATIM).build(), attribute.start, attribute.end, 0)
            }
        }
        val url = fourth as String?
        if (!url.isNullOrEmpty()) {
            string.setSpan(URLSpan(url), 0, (first as String).length, 0)
        }
        val localeTag = third as String?
        if (!localeTag.isNullOrEmpty()) {
            val locale = Locale.forLanguageTag(localeTag)
            string.setSpan(LocaleSpan(locale), 0, (first as String).length, 0)
        }
        return string
    }

    /** Reads the initial data, running the pending init tasks under the coordinator when there are any. */
    suspend fun runInit() {
        // With pending init tasks the read runs under the store's coordinator lock through an
        // InitialReadTask; otherwise the data is read directly. In both cases the result is
        // written to the cache, and runOnce is what keeps this from running twice.
        val store = fourth as DataStoreCore
        val state: StoredState
        val tasks = third as List<*>?
        if (!tasks.isNullOrEmpty()) {
            state = store.coordinator().runLocked(InitialReadTask(store, this, null)) as StoredState
        } else {
            state = DataStoreCore.readData(store, false)
        }
        store.cache.update(state)
    }

    /**
     * Kind 1 only, returning the source built over this holder in the socket constructor; sink
     * does the same with fourth.
     */
    override fun source(): Source {
        return third as SocketSource
    }

    /**
     * Returns null both for an unknown who and for one that makeInactive has cleared to null.
     */
    fun findActive(who: String?): Fragment? {
        val holder = (second as HashMap<String?, FragmentStateHolder?>)[who]
        if (holder != null) {
            return holder.fragment
        }
        return null
    }

    /**
     * Builds a kind-16 holder whose visitEnd wraps the single collected element in an
     * AnnotationConstant and appends it to this holder's first list.
     */
    override fun visitAnnotationElement(classId: ClassKey): ArgumentReader {
        val list = ArrayList<AnnotationElement>()
        val collector = (second as AnnotationLoader).nestedAnnotationVisitor(classId, Origin.NONE, list)
        return ComponentHolder(collector, this, list)
    }

    /**
     * Searches depth first: each active fragment is checked itself, and otherwise its child
     * manager's store is searched recursively. The first match in the map's iteration order wins.
     */
    fun findByWho(who: String): Fragment? {
        for (holder in (second as HashMap<String, FragmentStateHolder?>).values) {
            if (holder != null) {
                val fragment = holder.fragment
                var found: Fragment? = fragment
                if (who != fragment.who) {
                    found = fragment.childManager.store.findByWho(who)
                }
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Asks each of the four slots for its instance and builds a kind-18 holder from them. The
     * third slot's result is cast to Scheduler.
     */
    override fun get(): Any? {
        val executor = (first as InstanceFactory).get() as Executor
        val store = (second as InstanceFactory).get() as Store
        val scheduler = (third as Scheduler).get() as Scheduler
        val guard = (fourth as InstanceFactory).get() as Store
        return ComponentHolder(executor, store, scheduler, guard, 18)
    }

    /**
     * Null placeholders left by makeInactive are skipped here, while activeFragments keeps them as
     * null entries.
     */
    fun activeStates(): ArrayList<FragmentStateHolder> {
        val list = ArrayList<FragmentStateHolder>()
        for (holder in (second as HashMap<String, FragmentStateHolder?>).values) {
            if (holder != null) {
                list.add(holder)
            }
        }
        return list
    }

    fun activeFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (holder in (second as HashMap<String, FragmentStateHolder?>).values) {
            if (holder != null) {
                list.add(holder.fragment)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * Returns null for a class missing from the map built by the kind-7 constructor. Otherwise it
     * pairs the proto with the name table, the version and the source found for that class.
     */
    override fun findClassData(classId: ClassKey): ClassDataRecord? {
        val proto = (fourth as LinkedHashMap<ClassKey, ClassProto>)[classId]
        if (proto == null) {
            return null
        }
        return ClassDataRecord(first as NameResolver, proto, second as FormatVersion, (third as SourceLookup).invoke(classId))
    }

    /**
     * Kind 15 stores the collected list under the signature in the link's table only when the list
     * is non-empty, so an empty parameter leaves no entry. Kind 16 ends the nested collector and
     * adds its result to the parent. Any other kind, such as 17, finishes an array argument.
     */
    override fun visitEnd() {
        when (kind) {
            15 -> {
                val collected = second as ArrayList<Any?>
                if (collected.isNotEmpty()) {
                    ((third as Link).table as HashMap<SignatureKey, Any?>)[first as SignatureKey] = collected
                }
            }
            16 -> {
                (second as ArgumentCollector).visitEnd()
                ((third as ComponentHolder).first as ArrayList<Any?>).add(
                    AnnotationConstant((fourth as ArrayList<AnnotationElement>).single())
                )
            }
            else -> {
                val collector = fourth as ArgumentCollector
                val name = third as SimpleName
                val values = first as ArrayList<Any?>
                // When the annotation class declares a parameter with this name, the values become
                // one typed array constant for it. Failing that, the value array of a container
                // annotation is unpacked into its nested annotations, and in any other case the
                // values are dropped.
                val parameter = ParameterLookup.findValueParameter(name, collector.annotationClass)
                if (parameter != null) {
                    collector.arguments[name] = TypedArrayConstant(ListTools.compact(values), parameter.type)
                } else if (collector.loader.isContainer(collector.classId) && name.asString() == "value") {
                    val list = ArrayList<AnnotationConstant>()
                    // Only AnnotationConstant entries are kept, so other values in a container's
                    // value array are ignored.
                    for (value in values) {
                        if (value is AnnotationConstant) {
                            list.add(value)
                        }
                    }
                    val result = collector.result
                    for (constant in list) {
                        result.add(constant.annotation)
                    }
                }
            }
        }
    }

    override fun visit(name: SimpleName?, value: Any?) {
        (first as ArgumentCollector).visit(name, value)
    }

    override fun visitClassLiteral(name: SimpleName?, value: ClassLiteral) {
        (first as ArgumentCollector).visitClassLiteral(name, value)
    }

    fun classFor(classId: ClassKey, typeParameterCounts: List<*>): ClassModel {
        // Delegates to the memoized lookup that the kind-21 constructor stored in fourth.
        return (fourth as CachedFunction).invoke(ClassRequest(classId, typeParameterCounts)) as ClassModel
    }

    fun fragments(): List<Fragment> {
        val added = first as ArrayList<Fragment>
        // An empty list returns the shared immutable empty list. Otherwise it copies under the
        // same lock as addFragment, so callers get a snapshot they can iterate while fragments are
        // added.
        if (added.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(added) {
            return ArrayList(added)
        }
    }

    fun getViewModel(type: KClass<*>, key: String): ViewModel {
        var viewModel: ViewModel?
        synchronized(fourth as Token) {
            val store = first as ViewModelStore
            viewModel = store.map[key]
            // An existing instance of the requested type is reused. When the factory is
            // saved-state aware and has a lifecycle, the saved-state handle is attached to it if
            // it is not already attached.
            if (type.isInstance(viewModel)) {
                val factory = second as ViewModelFactory
                if (factory is SavedStateViewModelFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val registry = factory.savedStateRegistry
                        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel!!, registry, lifecycle)
                    }
                }
            } else {
                // The caller's extras are copied and the key added, so the factory can see which
                // key it is creating for without the shared extras changing.
                val extras = MutableExtras(third as Extras)
                extras.map[LegacySavedStateHandleController.VIEW_MODEL_KEY] = key
                val factory = second as ViewModelFactory
                // An AbstractMethodError means the factory does not implement that overload.
                // Creation then falls back to the Class-with-extras overload and finally to the
                // Class-only one.
                viewModel = try {
                    factory.create(type, extras)
                } catch (error: AbstractMethodError) {
                    try {
                        factory.create(type.java, extras)
                    } catch (fallbackError: AbstractMethodError) {
                        factory.create(type.java)
                    }
                }
                // Storing under the key replaces any earlier instance, and clear() is then called
                // on the replaced one.
                store.map.put(key, viewModel!!)?.clear()
            }
        }
        return viewModel!!
    }

    override fun visitArray(name: SimpleName?): ArrayReader? {
        return (first as ArgumentCollector).visitArray(name)
    }

    override fun visitNestedAnnotation(classId: ClassKey, name: SimpleName?): ArgumentReader? {
        return (first as ArgumentCollector).visitNestedAnnotation(classId, name)
    }

    fun libraryFile(context: Context): File {
        // System.mapLibraryName gives the platform file name, for example "libflutter.so" on
        // Android, and the file sits inside the app's private "lib" directory.
        val name = System.mapLibraryName("flutter")
        return File(context.getDir("lib", Context.MODE_PRIVATE), name)
    }

    override fun visitEnum(name: SimpleName?, enumClassId: ClassKey, entryName: SimpleName) {
        (first as ArgumentCollector).visitEnum(name, enumClassId, entryName)
    }

    override fun toString(): String {
        // Kind 1 reports the socket; every other kind uses the default object string.
        when (kind) {
            1 -> return (first as Socket).toString()
            else -> return super.toString()
        }
    }

    fun setHeader(name: String, value: String) {
        val headers = third as Headers.Builder
        // Name and value are checked before removal, so a rejected header leaves the existing
        // values in place. A valid call replaces every earlier value for that name.
        HeaderRules.checkName(name)
        HeaderRules.checkValue(value, name)
        headers.removeAll(name)
        HeaderRules.addLenient(headers, name, value)
    }

    /**
     * Walks up the parent chain in first and returns true as soon as a holder's second equals the
     * element. It returns false once a holder with no parent does not match.
     */
    fun includes(element: Owner?): Boolean {
        if ((second as Owner) != element) {
            val parent = first as ComponentHolder?
            if (parent == null || !parent.includes(element)) {
                return false
            }
        }
        return true
    }

    override fun sink(): Sink {
        return fourth as SocketSink
    }

    fun log(format: String, vararg args: Any?) {
        // The message is always formatted with Locale.US, so decimal points and digits do not
        // depend on the device locale. It is forwarded only when fourth is set.
        val message = String.format(Locale.US, format, *args)
        if (fourth as Rejections? != null) {
            FlutterJNI.logLoaderMessage(message)
        }
    }

    override fun visitClassLiteralElement(value: ClassLiteral) {
        (first as ArrayList<Any?>).add(ClassConstant(NormalClassLiteral(value)))
    }

    /**
     * Does nothing when a non-null holder is already active for this who. A retain change made
     * while detached is applied now, by adding or removing the fragment from the retained set, and
     * the flag is then reset.
     */
    fun makeActive(holder: FragmentStateHolder) {
        val fragment = holder.fragment
        val who = fragment.who
        val active = second as HashMap<String, FragmentStateHolder?>
        if (active[who] != null) {
            return
        }
        active[who] = holder
        if (fragment.retainChangedWhileDetached) {
            val retain = fragment.retainInstance
            val retained = fourth as RetainedFragments
            if (retain) {
                retained.add(fragment)
            } else {
                retained.remove(fragment)
            }
            fragment.retainChangedWhileDetached = false
        }
        if (FragmentManager.isLoggable(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Stores all four slots as given; the kind must match what the caller's methods expect.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Sets kind 8 but leaves all four slots null, unlike the Int constructor's kind-8 defaults.
     */
    constructor(flag: Boolean) {
        kind = 8
    }

    /**
     * Kind 21 keeps two memoized lookups built over this holder: task 1 in third and task 0 in
     * fourth, which classFor uses.
     */
    constructor(storage: Storage, module: ModuleModel) {
        kind = 21
        this.first = storage
        this.second = module
        third = storage.memoize(LookupTask(this, 1))
        fourth = storage.memoize(LookupTask(this, 0))
    }

    /**
     * Kind 7 indexes the fragment's classes by resolved class id, in proto order, with a capacity
     * of at least 16. A later proto with the same id replaces the earlier one.
     */
    constructor(fragmentProto: FragmentProto, nameTable: NameResolver, version: FormatVersion, sourceLookup: SourceLookup) {
        kind = 7
        this.first = nameTable
        this.second = version
        this.third = sourceLookup
        val iterable = fragmentProto.classes
        val capacity = Maps.capacity(Iterables.sizeOrDefault(iterable))
        val size = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(size)
        for (proto in iterable) {
            map[Resolvers.classIdOf(nameTable, proto.fqNameIndex)] = proto
        }
        fourth = map
    }

    /**
     * The channel is unlimited (Channel.UNLIMITED). The completion handler is registered only
     * when the scope's context holds a job.
     */
    constructor(scope: CoroutineScope, handler: CompletionHandler, receiver: Receiver) {
        kind = 12
        this.first = scope
        this.second = receiver
        third = Channel<Any?>(Channel.UNLIMITED)
        fourth = Cell(27)
        scope.coroutineContext[Job]?.invokeOnCompletion(DeferredTask<Unit>(handler, 1, this))
    }

    /**
     * Kind 0 serves getViewModel, and the token in fourth is only a lock object.
     */
    constructor(store: ViewModelStore, factory: ViewModelFactory?, extras: Extras) {
        kind = 0
        this.first = store
        this.second = factory
        this.third = extras
        fourth = Token(1)
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 1
        this.first = socket
        second = AtomicInteger()
        third = SocketSource(this)
        fourth = SocketSink(this)
    }

    /**
     * Sets only the kind, so every slot starts null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 15 keeps the same link in third and fourth: visitParameterAnnotation reads fourth, and
     * visitEnd writes the collected list through third.
     */
    constructor(link: Link, signature: SignatureKey) {
        kind = 15
        fourth = link
        third = link
        this.first = signature
        second = ArrayList<Any?>()
    }

    /**
     * Kind 17 gathers array elements into first through the visit*Element methods. visitEnd then
     * resolves them against the collector in fourth using the name in third.
     */
    constructor(loader: AnnotationLoader, name: SimpleName?, collector: ArgumentCollector) {
        kind = 17
        this.second = loader
        this.third = name
        this.fourth = collector
        first = ArrayList<Any?>()
    }

    /**
     * The collector sits in both first and second, so the visit calls forward to it and visitEnd
     * can end it.
     */
    constructor(collector: ArgumentCollector, parent: ComponentHolder, elements: ArrayList<AnnotationElement>) {
        kind = 16
        this.second = collector
        this.third = parent
        this.fourth = elements
        first = collector
    }

    /**
     * Kind 10 indexes the enum entries by resolved name, with a capacity of at least 16. second
     * holds a nullable memoized lookup for the owner, and third holds a lazy value built over this
     * holder.
     */
    constructor(owner: DeserializedClassModel) {
        kind = 10
        this.fourth = owner
        val iterable = owner.classProto.enumEntries
        val capacity = Maps.capacity(Iterables.sizeOrDefault(iterable))
        val size = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(size)
        for (entry in iterable) {
            map[Resolvers.nameOf(owner.context.nameResolver, entry.nameIndex)] = entry
        }
        first = map
        second = owner.context.components.storage.memoizeNullable(DeferredTask(this, 0, owner))
        third = LazyValue(owner.context.components.storage, Thunk(11, this))
    }

    /**
     * The task list is copied, so later changes to the caller's list do not affect runInit. Each
     * holder gets a fresh mutex and an incomplete deferred.
     */
    constructor(store: DataStoreCore, tasks: List<*>) {
        kind = 11
        this.fourth = store
        first = Mutex()
        second = CompletableDeferred<Unit>()
        third = tasks.toList()
    }

    /**
     * The locale tag goes to third and the URL to fourth, the reverse of the parameter order,
     * which matches how createSpannableString reads them.
     */
    constructor(text: String?, attributes: List<StringAttribute>?, url: String?, localeTag: String?) {
        kind = 4
        this.first = text
        this.second = attributes
        this.fourth = url
        this.third = localeTag
    }
}
