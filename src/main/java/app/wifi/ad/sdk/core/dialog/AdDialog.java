package app.wifi.ad.sdk.core.dialog;

import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;
import com.app.api.ad.container.base.IAdContainer;

/** An ad slot shown into a container through the ad entry; a list row keeps it and shows it again in its container. */
public final class AdDialog {
    private final String adName;
    private final AdResultConsumer<AdDialogResult<AdDialogPayload>> consumer;

    public AdDialog(String adName, AdResultConsumer<AdDialogResult<AdDialogPayload>> consumer) {
        this.adName = adName;
        this.consumer = consumer;
    }

    public void show(IAdContainer container, String tag) {
        AdManagerHolder.getInstance().showAd(adName, container, consumer);
    }
}
