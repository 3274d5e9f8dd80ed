package app.pool.session;

import o0oooOo0.Unit;
import o0oooOo0.oo0O00oo.o0O00000.Lambda;
import o0oooOo0.oo0O00oo.o0oOoo00.Function1;

// ignores the dialog's result
public final class DialogTriggerCallback extends Lambda implements Function1 {
    public static final DialogTriggerCallback INSTANCE = new DialogTriggerCallback();

    public DialogTriggerCallback() {
        super(1);
    }

    /**
     * Every result code is accepted and ignored.
     */
    public final void onResult(int result) {}

    @Override
    public Object invoke(Object var1) {
        // The argument is cast to Number, so a result of any other type throws ClassCastException.
        onResult(((Number) var1).intValue());
        return Unit.O0OOo0;
    }
}
