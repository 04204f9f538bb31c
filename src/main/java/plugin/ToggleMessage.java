/*
 * Immutable wrapper around a nullable Boolean enable flag with value equality: equals compares
 * one-element lists of the flag through a deep-equality helper, hashCode hashes such a list, and
 * toString prints the flag.
 */
package plugin;

import com.google.android.gms.internal.play_billing.SharedHelpers;

import kotlin.collections.CollectionsKt;

public final class ToggleMessage {
    public final Boolean enable;

    public ToggleMessage(Boolean enable) {
        this.enable = enable;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ToggleMessage) && SharedHelpers.deepEquals(CollectionsKt.listOf(this.enable), CollectionsKt.listOf(((ToggleMessage) obj).enable));
    }

    public final int hashCode() {
        return CollectionsKt.listOf(this.enable).hashCode();
    }

    public final String toString() {
        return "ToggleMessage(enable=" + this.enable + ")";
    }
}
