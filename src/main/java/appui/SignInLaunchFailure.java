/*
 * Reports a launch failure to the host's callback as a SignInException. Kind 4 gives "Failed to
 * launch the begin-sign-in UI.", and any other kind names the sign-in flow.
 */
package appui;

import controller.Host;

import failure.SignInException;

/**
 * Tells a sign-in controller's callback that HiddenActivity could not be started: kind 4 for the
 * begin-sign-in flow (a SignInController), 14 for the sign-in-intent flow (a Flow).
 */
public final class SignInLaunchFailure implements Runnable {
    public final int kind;
    public final Host host;

    public SignInLaunchFailure(int kind, Host host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        String flow = this.kind == 4 ? "begin-sign-in" : "sign-in";
        this.host.callback().onError(new SignInException("Failed to launch the " + flow + " UI."));
    }
}
