/*
 * Reports a statistics event when a native ad is shown successfully, choosing the event from the
 * current CardHandler action; any other ad status reports nothing.
 */
package app.libcommon.ui.dialog.award;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.animation.gold.CardHandler;
import app.data.EventTracker;
import app.lib.ad.dialog.api.result.model.AdDialogAction;

// Listens for ad show status in AwardSuccessDialog, stats native ads show
public final class AdStatusListener extends Lambda implements Function1 {
    /**
     * Shared instance that AwardSuccessDialog passes as the native ad's status callback.
     */
    public static final AdStatusListener INSTANCE = new AdStatusListener();

    public AdStatusListener() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The argument is cast directly, so anything other than an AdDialogAction throws
        // ClassCastException.
        onAdStatus((AdDialogAction) o);
        return Unit.INSTANCE;
    }

    public final void onAdStatus(AdDialogAction adStatus) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        if (adStatus == AdDialogAction.SHOW_SUCCESS) {
            // The current action's ordinal is mapped through the WhenMappings table: result 1 and
            // result 2 each report their own show event, and any other result reports nothing.
            int action = WhenMappings.$EnumSwitchMapping$4[CardHandler.INSTANCE.getCurrentAction().ordinal()];
            if (action == 1) {
                EventTracker.reportIdiomMsgShowAll();
            } else if (action == 2) {
                EventTracker.reportMakeMoneyVideoadShow();
            }
        }
    }
}
