package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/** The begin-sign-in result: the PendingIntent that shows the sign-in UI. */
public final class j_2 {
    public final PendingIntent u;

    public j_2(PendingIntent u) {
        this.u = u;
    }
}
