/*
 * Main-thread task that opens the welcome confirm dialog through the owner's flow, forwarding the
 * owner's consumer so its result reaches the same caller.
 */
package app.sdk.prepare;

public final class StartupFlow$WelcomeResult$ShowConfirm implements Runnable {
    public final StartupFlow$WelcomeResult owner;

    public StartupFlow$WelcomeResult$ShowConfirm(StartupFlow$WelcomeResult owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StartupFlow$WelcomeResult result = owner;
        result.flow.showWelcomeConfirm(result.onResult);
    }
}
