/*
 * Turns a raw integer back into a DemEncoding by checking each constant in declaration order and
 * returning the first match.
 */
package plugin;

public final class DemEncodingCompanion {
    /**
     * The constant with this raw value, or null when there is none.
     */
    public final DemEncoding ofRaw(int raw) {
        for (DemEncoding value : DemEncoding.values()) {
            if (value.getRaw() == raw) {
                return value;
            }
        }
        return null;
    }
}
