/*
 * Every method takes a table index. What an index outside its table gives is up to the
 * implementation.
 */
package deserialization;

/**
 * Reads names out of the string and qualified-name tables of Kotlin metadata by index.
 */
public interface NameResolver {
    String getString(int index);

    String getQualifiedName(int typeId);

    boolean isLocal(int typeId);
}
