/*
 * Adapts raw binary messages to typed ones. The channel's codec decodes the bytes, the handler
 * answers through a lambda that encodes with the same codec, and a handler that fails still gets a
 * reply.
 */
package messaging;

import android.util.Log;

import app.state.ComponentHolder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

/**
 * Two slots whose meaning depends on kind. Kind 1 is the incoming side of a ComponentHolder kind 5
 * message channel: target is the channel and table its message handler.
 */
public final class Link implements BinaryMessenger.BinaryMessageHandler {
    public final Object target;
    public final int kind;
    public final Object table;

    public Link(Object target, int kind, Object table) {
        this.target = target;
        this.kind = kind;
        this.table = table;
    }

    /**
     * Decodes with the channel's codec and encodes the handler's answer with it. A handler that
     * throws is logged and answered with no bytes.
     */
    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        // onMessage does not read kind; it always treats target as the channel and table as a
        // BasicMessageChannel.MessageHandler.
        ComponentHolder channel = (ComponentHolder) this.target;
        // The channel keeps its codec in its third slot and its name in its second.
        MessageCodec codec = (MessageCodec) channel.third;
        try {
            ((BasicMessageChannel.MessageHandler) this.table).onMessage(codec.decodeMessage(message), answer -> reply.reply(codec.encodeMessage(answer)));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.second, "Failed to handle message", e);
            // Only a RuntimeException is caught here; an Error still propagates out of onMessage.
            reply.reply(null);
        }
    }
}
