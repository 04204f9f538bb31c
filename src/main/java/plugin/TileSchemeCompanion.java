/*
 * Resolves a TileScheme from its raw integer by scanning values() in order. No match gives null
 * rather than an exception.
 */
package plugin;

public final class TileSchemeCompanion {
    /**
     * The constant with this raw value, or null when there is none.
     */
    public final TileScheme ofRaw(int raw) {
        for (TileScheme value : TileScheme.values()) {
            if (value.getRaw() == raw) {
                return value;
            }
        }
        return null;
    }
}
