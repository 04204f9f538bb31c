package com.google.android.gms.internal.play_billing;

/** Receives the billing override for a call; 0 means none. */
public interface h4_2 {
    void a(int override);
}
