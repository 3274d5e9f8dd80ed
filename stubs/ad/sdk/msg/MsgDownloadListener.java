// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a native ad's app download events.
package ad.sdk.msg;

public interface MsgDownloadListener {
    void onStart();

    void onProgress(int progress);

    void onPause(String s);

    void onFinish();

    void onError(String errorMsg);
}
