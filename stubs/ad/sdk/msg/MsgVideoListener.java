// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a native ad's video events.
package ad.sdk.msg;

public interface MsgVideoListener {
    void onError(String errorMsg);

    void onPlayError(String errorMsg);

    void onPlayFinish();

    void onLoaded();

    void onVideoPause();

    void onVideoPlayStart();
}
