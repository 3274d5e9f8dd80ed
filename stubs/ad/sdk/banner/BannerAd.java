// Part of the stand-in for the vigame "new" ad SDK (ad.sdk.banner.BannerAd, not served): a banner. A load is filled
// unless its code is set to "no fill": the placeholder ad is handed over to be placed, then shown; a tap clicks it
// and its close button closes it.
package ad.sdk.banner;

import android.content.Context;
import android.view.View;

import ad.sdk.StandIn;

public class BannerAd {
    private final Context context;
    private final String code;

    public BannerAd(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    public void load(BannerListener listener) {
        StandIn.load(code, () -> {
            View view = com.qq.e.comm.util.StandIn.creative(context, code, "banner", listener::onClick, listener::onClose);
            listener.onOpen(view);
            listener.onShow();
        }, listener::onError);
    }
}
