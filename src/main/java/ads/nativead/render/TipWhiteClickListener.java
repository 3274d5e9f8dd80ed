/*
 * Passes taps on the tip-white click area to the ad data's click listener.
 */
package ads.nativead.render;

import android.view.View;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;

public final class TipWhiteClickListener implements View.OnClickListener {

    public final NativeAdData data;

    public TipWhiteClickListener(NativeAdData data) {
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // The listener is fetched on each click, so a null listener just ignores the tap.
        View.OnClickListener listener = data.getClickListener();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
