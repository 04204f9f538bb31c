/*
 * Builds the key event channel for one messenger; callers send and receive through the public
 * channel field.
 */
package keyevents;

import app.state.ComponentHolder;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;

/**
 * The framework's "flutter/keyevent" channel, in JSON: a ComponentHolder of kind 5.
 */
public final class KeyEventChannel {
    public final ComponentHolder channel;

    public KeyEventChannel(BinaryMessenger messenger) {
        // Kind 5 is the message-channel form. Link and ReplyAdapter read its third slot, here the
        // JSON codec, to encode and decode.
        this.channel = new ComponentHolder(messenger, "flutter/keyevent", JSONMessageCodec.INSTANCE, null, 5);
    }
}
