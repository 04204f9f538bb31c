/*
 * Adapts a typed reply callback to the messenger's raw reply interface, turning reply bytes back
 * into a value.
 */
package messaging;

import app.state.ComponentHolder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

/**
 * Kind 0: the answer to a message sent on a ComponentHolder kind 5 channel, decoded with the
 * channel's codec and handed to the callback.
 */
public final class ReplyAdapter implements BinaryMessenger.BinaryReply {
    public final Object channel;
    public final int kind;
    public final Object callback;

    public ReplyAdapter(Object channel, int kind, Object callback) {
        this.channel = channel;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        // reply does not read kind; channel must be a kind 5 ComponentHolder with its codec in the
        // third slot, and callback must be a BasicMessageChannel.Reply.
        MessageCodec codec = (MessageCodec) ((ComponentHolder) this.channel).third;
        ((BasicMessageChannel.Reply) this.callback).reply(codec.decodeMessage(reply));
    }
}
