package app.sdk.prepare;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the confirm dialog result: -1 ends the flow, anything else, null included, reopens the
 * welcome page.
 */
public final class StartupFlow$ConfirmResult extends Lambda implements Function1 {
    public final StartupFlow flow;
    public final Consumer onResult;

    public StartupFlow$ConfirmResult(StartupFlow flow, Consumer onResult) {
        super(1);
        this.flow = flow;
        this.onResult = onResult;
    }

    public final void handle(Integer result) {
        try {
            if (result == null || result.intValue() != -1) {
                // Re-entering showWelcome rechecks the stored welcome time, which can end the loop
                // with -1.
                AndroidSchedulers.mainThread().scheduleDirect(new StartupFlow$ConfirmResult$ShowWelcome(this));
            } else {
                // -1 is passed through as the final result of the welcome steps.
                onResult.accept(-1);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object invoke(Object o) {
        handle((Integer) o);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
