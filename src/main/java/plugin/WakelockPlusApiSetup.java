/*
 * Wires a WakelockPlugin to the toggle and isEnabled channels on a messenger, and both channels
 * use one lazily built codec.
 */
package plugin;

import app.state.ComponentHolder;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WakelockPlusApiSetup {
    public static final WakelockPlusApiSetup instance = new WakelockPlusApiSetup();
    /**
     * Built on the first getValue from provider id 3 and reused by every later setUp call.
     */
    public static final Lazy codec = LazyKt.lazy(new ValueProviderFactory(3));

    public static void setUp(WakelockPlusApiSetup wakelockPlusApiSetup, BinaryMessenger binaryMessenger, WakelockPlugin wakelockPlugin) {
        wakelockPlusApiSetup.getClass();
        // The suffix source is an empty literal, so the length check fails and the channel names
        // stay unsuffixed.
        String suffix = "";
        if ("".length() > 0) {
            suffix = ".".concat("");
        }
        // A null plugin passes null as the handler for both channels; handler id 0 routes to
        // toggle and id 1 to isEnabled.
        new ComponentHolder(binaryMessenger, "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle".concat(suffix), (MessageCodec) codec.getValue(), null, 5).setMessageHandler(wakelockPlugin != null ? new WakelockApiHandler(wakelockPlugin, 0) : null);
        new ComponentHolder(binaryMessenger, "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled".concat(suffix), (MessageCodec) codec.getValue(), null, 5).setMessageHandler(wakelockPlugin != null ? new WakelockApiHandler(wakelockPlugin, 1) : null);
    }
}
