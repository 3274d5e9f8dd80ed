package app.game.play.common.award;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A reward dialog that tells its helper's close callback how it was closed. */
public abstract class AwardDialog extends DialogFragment {
    private Function1<Integer, Unit> onClose;

    public final void setOnClose(Function1<Integer, Unit> onClose) {
        this.onClose = onClose;
    }

    /** Hands the close code on, once. */
    public final void dialogDismiss(int code) {
        Function1<Integer, Unit> callback = onClose;
        onClose = null;
        if (callback != null) {
            callback.invoke(code);
        }
    }
}
