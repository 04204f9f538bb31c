/*
 * The error has the code channel-error, a message quoting the channel name, and an empty string as
 * details, for example "Unable to establish connection on channel: 'x'.".
 */
package failures;

import plugin.PigeonError;

/**
 * Builds the error that a pigeon call reports when the Dart side did not answer on its channel.
 */
public final class ChannelErrors {
    public static PigeonError connectionError(String channelName) {
        return new PigeonError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}
