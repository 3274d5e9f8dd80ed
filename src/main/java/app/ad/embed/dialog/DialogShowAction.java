/*
 * A one-argument function that WebDialogOpener hands to the web dialog's show stream. For each
 * emitted integer it logs the value and posts a task that builds an ad dialog keyed by the stored
 * string and shows it on the stored activity.
 */
package app.ad.embed.dialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.CardHandler;
import app.strings.decode.StringDecoder;
import app.log.Logger;
import ads.dialog.core.AdDialogs;

public final class DialogShowAction extends Lambda implements Function1 {
    public final String str;
    public final FragmentActivity activity;

    public DialogShowAction(String str, FragmentActivity fragmentActivity) {
        super(1);
        this.str = str;
        this.activity = fragmentActivity;
    }

    /**
     * The integer is only logged. When WebDialogOpener's shared handler is null, the post is
     * skipped and the call does nothing more.
     */
    public final void showDialog(int it2) {
        Logger.d("NsFdHelper", StringDecoder.logPrefix() + ": it:" + it2);
        CardHandler dialogManager = WebDialogOpener.getDialogManager(WebDialogOpener.INSTANCE);
        if (dialogManager != null) {
            dialogManager.post(new Runnable() {
                @Override
                public final void run() {
                    // The fragment tag is built from the key, so key k gives the tag
                    // ADialogFragment#k.
                    AdDialogs.AdDialogFactory.create(new AdDialogs.AdDialogConfig(str, false, false, false), new AdDialogs.AdDialogCallback(AdStatusLogger.INSTANCE)).show(activity.getSupportFragmentManager(), "ADialogFragment#" + str);
                }
            });
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed as a Number, so a non-numeric argument fails with
        // ClassCastException.
        showDialog(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
