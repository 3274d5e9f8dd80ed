// Stand-in for GDT's reward video (com.qq.e.ads.rewardvideo.RewardVideoAD; GDT is not served): a load is filled
// unless the placement is set to "no fill"; shown, the placeholder covers the activity and "plays" for 15 s, then
// completes and rewards; its close button ends it at any time (before the end: no reward).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    public static final long VIDEO_MILLIS = 15_000;
    private final String placement;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean shown;
    private boolean playing;

    public RewardVideoAD(Context context, String placement, RewardVideoADListener listener) {
        this.placement = placement;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        StandIn.MAIN.post(() -> {
            if (StandIn.noFill(placement)) {
                listener.onError(StandIn.NO_FILL);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        playing = true;
        StandIn.overActivity(activity, placement, "reward video", listener::onADClick, () -> {
            playing = false;
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
        StandIn.MAIN.postDelayed(() -> {
            if (!playing) return;
            playing = false;
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", options == null ? "" : options.customData);
            listener.onReward(reward);
        }, VIDEO_MILLIS);
    }
}
