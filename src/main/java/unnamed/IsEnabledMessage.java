package unnamed;

import com.google.android.gms.internal.play_billing.s1_2;

import lists.SingletonLists;

/**
 * Holds a nullable flag. hashCode wraps it in a one-element list, so a null enabled still hashes.
 */
public final class IsEnabledMessage {
    public final Boolean enabled;

    public IsEnabledMessage(Boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IsEnabledMessage) && s1_2.q(SingletonLists.of(this.enabled), SingletonLists.of(((IsEnabledMessage) obj).enabled));
    }

    public final int hashCode() {
        return SingletonLists.of(this.enabled).hashCode();
    }

    public final String toString() {
        return "IsEnabledMessage(enabled=" + this.enabled + ")";
    }
}
