// Stand-in for GDT's banner view (com.qq.e.ads.banner2.UnifiedBannerView; GDT is not served): a load is filled,
// unless the placement is set to "no fill", with the placeholder creative inside this view; it is exposed once it
// is attached, and its close button closes it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String placement;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String placement, UnifiedBannerADListener listener) {
        super(activity);
        this.placement = placement;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(() -> {
            if (StandIn.noFill(placement)) {
                listener.onNoAD(StandIn.NO_FILL);
                return;
            }
            addView(StandIn.creative(getContext(), placement, "banner", listener::onADClicked, listener::onADClosed));
            listener.onADReceive();
            if (isAttachedToWindow()) listener.onADExposure();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) listener.onADExposure();
    }

    public void destroy() {
        removeAllViews();
    }
}
