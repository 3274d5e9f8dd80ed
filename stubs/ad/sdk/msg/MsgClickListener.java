// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a rendered native ad's events.
package ad.sdk.msg;

public interface MsgClickListener {
    void onClick();

    void onShow();
}
