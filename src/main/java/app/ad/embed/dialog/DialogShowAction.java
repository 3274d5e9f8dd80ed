package app.ad.embed.dialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.base.lib.common.util.ui.CardHandler;
import app.strings.decode.StringDecoder;
import com.base.lib.common.log.core.Logger;
import com.ads.ui.dialog.factory.DialogFactory;

/**
 * One-argument Kotlin function passed as the dialog-shown callback; it carries the ad key and host
 * activity.
 */
public final class DialogShowAction extends Lambda implements Function1 {
    public final String str;
    public final FragmentActivity activity;

    public DialogShowAction(String str, FragmentActivity fragmentActivity) {
        super(1);
        this.str = str;
        this.activity = fragmentActivity;
    }

    public final void showDialog(int it2) {
        Logger.log("NsFdHelper", StringDecoder.logPrefix() + ": it:" + it2);
        CardHandler dialogManager = WebDialogOpener.getDialogManager(WebDialogOpener.INSTANCE);
        // If no handler was created by the opener, nothing is shown.
        if (dialogManager != null) {
            dialogManager.post(new Runnable() {
                @Override
                public final void run() {
                    // Posted so the ad dialog is created later on the handler, not inside the
                    // callback; the tag embeds the ad key.
                    DialogFactory.Dialogs.create(DialogFactory.INSTANCE, str, false, AdStatusLogger.INSTANCE, 2, null).show(activity.getSupportFragmentManager(), "ADialogFragment#" + str).commit();
                }
            });
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; anything else throws ClassCastException.
        showDialog(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
