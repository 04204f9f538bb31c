package common;

import android.os.IInterface;

/** Gives the signed-in account to a service (com.google.android.gms.common.internal.IAccountAccessor). */
public interface AccountAccessor extends IInterface {
}
