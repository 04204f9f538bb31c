// Stand-in for Play services' sign-in hub activity: a plain activity that hosts fragments.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/**
 * Empty here, unlike Play services' activity, which runs the sign-in flow.
 */
public class SignInHubActivity extends Activity {
}
