package app.sdk.prepare;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the confirm dialog result: 0 (closed without a choice), null included, reopens the
 * welcome page; -1 (agree) and any other value (decline) end the flow with that value.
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
            if (result == null || result.intValue() == 0) {
                // Re-entering showWelcome rechecks the stored welcome time, which can end the loop
                // with -1.
                AndroidSchedulers.mainThread().scheduleDirect(new StartupFlow$ConfirmResult$ShowWelcome(this));
            } else {
                // Passed through as the final result of the welcome steps; anything but -1 aborts
                // the start.
                onResult.accept(result);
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
