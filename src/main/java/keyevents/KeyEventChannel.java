package keyevents;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;

/**
 * The framework's "flutter/keyevent" channel, in JSON.
 */
public final class KeyEventChannel {
    public final BasicMessageChannel channel;

    public KeyEventChannel(BinaryMessenger messenger) {
        this.channel = new BasicMessageChannel(messenger, "flutter/keyevent", JSONMessageCodec.INSTANCE);
    }
}
