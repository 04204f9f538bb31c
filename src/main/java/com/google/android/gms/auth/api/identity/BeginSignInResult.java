/*
 * Holds one PendingIntent in a final field set at construction.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/** The begin-sign-in result: the PendingIntent that shows the sign-in UI. */
public final class BeginSignInResult {
    public final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
