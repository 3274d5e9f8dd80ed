/*
 * Main-thread task that reopens the welcome page through the owner's flow, passing on the owner's
 * consumer so results reach the same caller.
 */
package app.sdk.prepare;

public final class StartupFlow$ConfirmResult$ShowWelcome implements Runnable {
    public final StartupFlow$ConfirmResult owner;

    public StartupFlow$ConfirmResult$ShowWelcome(StartupFlow$ConfirmResult owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StartupFlow$ConfirmResult result = owner;
        result.flow.showWelcome(result.onResult);
    }
}
