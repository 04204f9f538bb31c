package com.google.android.gms.internal.play_billing;

import java.util.AbstractMap;

/** An immutable map of billing data. */
public abstract class r_2 extends AbstractMap<Object, Object> {
}
