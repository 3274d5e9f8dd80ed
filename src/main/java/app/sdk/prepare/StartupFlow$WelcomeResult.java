/*
 * Handles each value from the welcome page: -1 is forwarded to the consumer, while null or any
 * other value schedules the confirm dialog on the main thread. Together with the confirm handler
 * this forms a loop, for example welcome 0, confirm 0, welcome again, until welcome gives -1 or
 * confirm gives a non-zero value.
 */
package app.sdk.prepare;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartupFlow$WelcomeResult extends Lambda implements Function1 {
    public final StartupFlow flow;
    public final Consumer onResult;

    public StartupFlow$WelcomeResult(StartupFlow flow, Consumer onResult) {
        super(1);
        this.flow = flow;
        this.onResult = onResult;
    }

    public final void handle(Integer result) {
        try {
            // Posting to the main thread defers the dialog until this emission's callback has
            // returned.
            if (result == null || result.intValue() != -1) {
                AndroidSchedulers.mainThread().scheduleDirect(new StartupFlow$WelcomeResult$ShowConfirm(this));
            } else {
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
