// Stand-in for Pangle's express (SDK-rendered) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd, not served):
// render answers with the placeholder view; it reports shown once on screen and clicked on a tap. Its close
// button dismisses an interstitial, and on a banner or message opens the dislike callback (shown, then a reason).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vimedia.ad.nat.PlaceholderView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final PlaceholderView view;
    private ExpressAdInteractionListener listener;
    private final TTAdDislike dislike = new TTAdDislike();
    private boolean interstitial;

    TTNativeExpressAd(Context context, String slot, String form) {
        view = PlaceholderAds.view(context, slot, form);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 2);
        });
        view.setClickCloseListener(() -> {
            if (!interstitial) {
                dislike.showDislikeDialog();
                return;
            }
            PlaceholderAds.remove(view);
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        PlaceholderAds.post(() -> {
            PlaceholderAds.whenShown(view, () -> listener.onAdShow(view, 2));
            listener.onRenderSuccess(view, 360, 90);
        }, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        interstitial = true;
        PlaceholderAds.overActivity(activity, view);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }
}
