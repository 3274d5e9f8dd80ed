/*
 * Takes the dialog's result as a boxed number, unboxes it to an int for onResult, which does
 * nothing, and returns Unit.
 */
package app.pool.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// ignores the dialog's result
public final class DialogTriggerCallback extends Lambda implements Function1 {
    public static final DialogTriggerCallback INSTANCE = new DialogTriggerCallback();

    public DialogTriggerCallback() {
        super(1);
    }

    public final void onResult(int result) {}

    @Override
    public Object invoke(Object var1) {
        onResult(((Number) var1).intValue());
        return Unit.INSTANCE;
    }
}
