// Part of the vimedia stand-in (com.vimedia.ad.nat.MixNativeBannerView, not served): a native ad shown as a
// banner, drawn as the plain placeholder ad and handed to the host's banner layer.
package com.vimedia.ad.nat;

import android.content.Context;

import ad.session.AdViewHost;
import app.ui.util.ViewUtils;

public class MixNativeBannerView extends PlaceholderView {
    public MixNativeBannerView(Context context) {
        super(context, "banner");
    }

    public void o0(NativeData data, AdViewHost host) {
        label.setText("Ad: " + data.O0OOo0().getPositionName());
        setClickCloseListener(() -> {
            o0O00000();
            data.O0OOo0().checkStatusChange();
        });
        ViewUtils.removeFromParent(this);
        host.onClickView(this, "banner");
        data.O0OOo0().onShown();
    }

    /** Takes the banner off the screen and closes its ad. */
    public void o0O00000() {
        ViewUtils.removeFromParent(this);
    }
}
