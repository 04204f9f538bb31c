/*
 * Immutable name and version pair, both set once in the constructor. The name is a public field,
 * while the version is read through getVersion.
 */
package features;

/**
 * A named, versioned feature that a remote service offers.
 */
public final class Feature {
    public final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }
}
