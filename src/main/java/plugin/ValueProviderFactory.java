/*
 * Maps an integer id to a value produced on demand, so a single Function0 class can serve many
 * lazy or deferred lookups.
 */
package plugin;

import kotlin.jvm.functions.Function0;

import io.sentry.flutter.SentryFlutterPlugin;

import uniffi.ferrostar.UniffiLib;

/**
 * Supplies a value chosen by providerId. Codec cases build a new object on every call;
 * WakelockPlusApiSetup keeps id 3 in a Kotlin Lazy.
 */
public final class ValueProviderFactory implements Function0 {
    public final int providerId;

    public ValueProviderFactory(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Several ids share a result: 0, 1 and 2 all yield ApiCodec(0), and 7 and 8 both yield
        // ApiCodec(3).
        switch (this.providerId) {
            case 0:
                return new ApiCodec(0);
            case 1:
                return new ApiCodec(0);
            case 2:
                return new ApiCodec(0);
            // Yields ApiCodec(1), the codec that both wakelock channels use.
            case 3:
                return new ApiCodec(1);
            case 4:
                // Ids 4 and 5 return objects fetched from SentryFlutterPlugin instead of building
                // new ones.
                return SentryFlutterPlugin.mainHandler();
            case 5:
                return SentryFlutterPlugin.backgroundExecutor();
            case 6:
                return new ApiCodec(2);
            case 7:
                return new ApiCodec(3);
            case 8:
                return new ApiCodec(3);
            case 9:
                return new ApiCodec(4);
            case 10:
                return new ApiCodec(6);
            case 11:
                return new ApiCodec(5);
            case 12:
                return new ApiCodec(7);
            case 13:
                // Autoboxed to an Integer because invoke returns Object.
                return 33554432;
            // Any id not listed, including negatives and ids from 14 upward, yields the UniffiLib
            // singleton.
            default:
                return UniffiLib.INSTANCE;
        }
    }
}
