// Stand-in for Kuaishou's splash ad (com.kwad.sdk.api.KsSplashScreenAd; Kuaishou's SDK is not served): its view is
// the placeholder creative naming its placement; shown, it runs 5 s and ends, or ends early on its close button
// (skipped).
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vimedia.ad.nat.PlaceholderView;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    private final String placement;
    private boolean ended;

    KsSplashScreenAd(String placement) {
        this.placement = placement;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        PlaceholderView view = new PlaceholderView(context, placement + " (splash)");
        view.setOnClickListener(v -> listener.onAdClicked());
        view.setClickCloseListener(() -> {
            if (ended) return;
            ended = true;
            listener.onSkippedAd();
        });
        listener.onAdShowStart();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (ended) return;
            ended = true;
            listener.onAdShowEnd();
        }, 5000);
        return view;
    }
}
