/*
 * Wraps the sign-in hub activity that fragment managers take as their host; the reference is fixed
 * once constructed.
 */
package fragment;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** What the fragment managers run in: the host's activity. */
public final class FragmentHost {
    public final SignInHubActivity activity;

    public FragmentHost(SignInHubActivity activity) {
        this.activity = activity;
    }
}
