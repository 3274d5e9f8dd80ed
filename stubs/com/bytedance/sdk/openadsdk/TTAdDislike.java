// Stand-in for Pangle's dislike dialog (com.bytedance.sdk.openadsdk.TTAdDislike, not served): showing it is the
// user closing the ad; it reports shown, then the reason chosen.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        if (callback == null) return;
        callback.onShow();
        callback.onSelected(0, "close", false);
    }
}
