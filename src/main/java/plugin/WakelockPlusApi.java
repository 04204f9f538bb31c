/*
 * Interface whose Default constant points at the shared WakelockPlusApiSetup singleton.
 */
package plugin;

public interface WakelockPlusApi {
    public static final WakelockPlusApiSetup Default = WakelockPlusApiSetup.instance;
}
