// Part of the stand-in for the vigame "new" ad SDK (ad.sdk.reward.RewardVideoAd, not served): a reward video. A load
// is filled unless its code is set to "no fill". The agent opens a loaded ad by handing it its listener, so the
// video then covers the app's current activity and "plays" for 15 s, then finishes; its close button ends it at
// any time (before the end: not finished).
package ad.sdk.reward;

import android.content.Context;

import ad.sdk.StandIn;

public class RewardVideoAd {
    private final String code;
    private boolean playing;

    public RewardVideoAd(Context context, String code) {
        this.code = code;
    }

    public void load(RewardVideoLoadListener listener) {
        StandIn.load(code, listener::onAdLoaded, listener::onError);
    }

    public void setListener(RewardVideoListener listener) {
        playing = true;
        com.qq.e.comm.util.StandIn.overActivity(StandIn.activity(), code, "reward video", listener::onAdClicked, () -> {
            playing = false;
            listener.onAdClose();
        });
        listener.onVideoShow();
        listener.onVideoStart();
        StandIn.MAIN.postDelayed(() -> {
            if (!playing) return;
            playing = false;
            listener.onVideoFinished();
        }, StandIn.VIDEO_MILLIS);
    }
}
