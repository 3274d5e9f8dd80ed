// Stand-in for Pangle's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd, not served): a placeholder view that
// reports shown once on screen, clicked on a tap, skipped on its close button, and time over after its
// countdown (VIDEO_MS) when not skipped before.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.vimedia.ad.nat.PlaceholderView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final PlaceholderView view;
    private boolean ended;

    TTSplashAd(Context context, String slot) {
        view = PlaceholderAds.view(context, slot, "splash");
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, 2));
        view.setClickCloseListener(() -> {
            if (ended) return;
            ended = true;
            listener.onAdSkip();
        });
        PlaceholderAds.whenShown(view, () -> {
            listener.onAdShow(view, 2);
            PlaceholderAds.post(() -> {
                if (ended) return;
                ended = true;
                listener.onAdTimeOver();
            }, PlaceholderAds.VIDEO_MS);
        });
    }
}
