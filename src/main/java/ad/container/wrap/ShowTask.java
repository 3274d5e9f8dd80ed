package ad.container.wrap;

import ad.session.AdItem;
import app.ad.common.sdk.model.dialog.entity.AdData;

/** A loaded ad to open for a request. */
public final class ShowTask {
    public final AdData adData;
    public final AdItem adItem;

    public ShowTask(AdData adData, AdItem adItem) {
        this.adData = adData;
        this.adItem = adItem;
    }
}
