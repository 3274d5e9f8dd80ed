/*
 * Logs each ad dialog result, then maps two of them to tracking events. SHOW_SUCCESS records a
 * resume-ad show, CLICK records a resume-ad click, and every other action is only logged.
 */
package app.ui.awake;

import app.base.core.common.AdEventHub;
import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.process.util.AdLogger;

import kotlin.jvm.internal.Intrinsics;

public final class AdStatusListener<T> implements AdResultConsumer<AdDialogAction> {
    public static final AdStatusListener INSTANCE = new AdStatusListener();

    public AdStatusListener() {
    }

    @Override
    public final void accept(AdDialogAction adDialogAction) {
        Intrinsics.checkNotNullParameter(adDialogAction, "adStatus");
        AdLogger.INSTANCE.log("AwakeManager", "showLandingBeforeAd adStatus:" + adDialogAction);
        switch (adDialogAction) {
            case SHOW_SUCCESS:
                AdEventHub.INSTANCE.track("A_resume_ad_show");
                break;
            case CLICK:
                AdEventHub.INSTANCE.track("A_resume_ad_click");
                break;
            // Actions other than show and click are logged above but produce no tracking event.
            default:
                break;
        }
    }
}
