/*
 * Immutable holder for a nullable Boolean enabled flag with value semantics: equals compares
 * one-element lists of the flag through a deep-equality helper, hashCode hashes such a list, and
 * toString prints the flag.
 */
package plugin;

import com.google.android.gms.internal.play_billing.SharedHelpers;

import kotlin.collections.CollectionsKt;

public final class IsEnabledMessage {
    public final Boolean enabled;

    public IsEnabledMessage(Boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IsEnabledMessage) && SharedHelpers.deepEquals(CollectionsKt.listOf(this.enabled), CollectionsKt.listOf(((IsEnabledMessage) obj).enabled));
    }

    public final int hashCode() {
        return CollectionsKt.listOf(this.enabled).hashCode();
    }

    public final String toString() {
        return "IsEnabledMessage(enabled=" + this.enabled + ")";
    }
}
