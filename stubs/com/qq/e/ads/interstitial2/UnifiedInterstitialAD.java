// Stand-in for GDT's interstitial (com.qq.e.ads.interstitial2.UnifiedInterstitialAD; GDT is not served): a load,
// half-screen or full-screen, is filled unless the placement is set to "no fill"; shown, the placeholder covers the
// activity until its close button.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StandIn;
import com.qq.e.comm.util.VideoAdSettings;

public class UnifiedInterstitialAD extends VideoAdSettings {
    private final String placement;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String placement, UnifiedInterstitialADListener listener) {
        this.placement = placement;
        this.listener = listener;
    }

    /**
     * An empty body here; GDT reports the interstitial's video events to this listener.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void loadAD() {
        StandIn.MAIN.post(() -> {
            if (StandIn.noFill(placement)) {
                listener.onNoAD(StandIn.NO_FILL);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (!loaded || shown != null) return;
        shown = StandIn.overActivity(activity, placement, "interstitial", listener::onADClicked, () -> {
            shown = null;
            listener.onADClosed();
        });
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (shown != null) ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
    }

    public void destroy() {
        close();
        loaded = false;
    }
}
