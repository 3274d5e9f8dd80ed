/*
 * Forwards taps on the banner's click area to the click listener held by the ad data.
 */
package ads.nativead.render;

import android.view.View;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;

public final class BannerClickListener implements View.OnClickListener {

    public final NativeAdData data;

    public BannerClickListener(NativeAdData data) {
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after rendering still applies, and a null
        // listener drops the tap.
        View.OnClickListener listener = data.getClickListener();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
