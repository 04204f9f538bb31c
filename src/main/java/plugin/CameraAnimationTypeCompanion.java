/*
 * Looks up a CameraAnimationType from its raw integer by scanning values() in declaration order;
 * the first match wins.
 */
package plugin;

public final class CameraAnimationTypeCompanion {
    /**
     * The constant with this raw value, or null when there is none.
     */
    public final CameraAnimationType ofRaw(int raw) {
        for (CameraAnimationType value : CameraAnimationType.values()) {
            if (value.getRaw() == raw) {
                return value;
            }
        }
        return null;
    }
}
