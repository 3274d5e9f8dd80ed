// Stand-in for GDT's splash ad (com.qq.e.ads.splash.SplashAD; GDT is not served): a load is filled with the
// placeholder creative unless the placement is set to "no fill"; shown in a container it counts down 5 s (a tick
// a second), then dismisses itself, or earlier on its close button.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StandIn;

public class SplashAD {
    private static final int SECONDS = 5;
    private final Context context;
    private final String placement;
    private final SplashADListener listener;
    private boolean loaded;
    private View shown;

    public SplashAD(Context context, String placement, SplashADListener listener) {
        this.context = context;
        this.placement = placement;
        this.listener = listener;
    }

    public SplashAD(Context context, View skipContainer, String placement, SplashADListener listener, int fetchDelay) {
        this(context, placement, listener);
    }

    public void fetchAdOnly() {
        StandIn.MAIN.post(() -> {
            if (StandIn.noFill(placement)) {
                listener.onNoAD(StandIn.NO_FILL);
            } else {
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            }
        });
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetchAdOnly();
        StandIn.MAIN.post(() -> showAd(container));
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown != null) return;
        shown = StandIn.creative(context, placement, "splash", listener::onADClicked, this::dismiss);
        container.addView(shown);
        listener.onADPresent();
        listener.onADExposure();
        for (int s = SECONDS; s > 0; s--) {
            final long left = s * 1000L;
            StandIn.MAIN.postDelayed(() -> {
                if (shown != null) listener.onADTick(left);
            }, (SECONDS - s) * 1000L);
        }
        StandIn.MAIN.postDelayed(this::dismiss, SECONDS * 1000L);
    }

    private void dismiss() {
        if (shown == null) return;
        ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        listener.onADDismissed();
    }
}
