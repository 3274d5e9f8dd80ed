/*
 * Relays the display events of an opened ad (show, click, reward, close and errors) to the
 * inherited status notification, with a log tag built from a caller-given name. Callers can also
 * set CLOSE or ERROR directly with their own description through closeWith and failWith, and
 * closeWith$default supplies a preset description. Error callbacks raise SHOW_FAILED only while
 * the callback is not yet finished. No timer is started here; onTimeout records ERROR.
 */
package ad.callback;

import kotlin.jvm.internal.Intrinsics;

import ad.container.wrap.AdStatus;
import ad.session.AdError2;
import ad.session.AdItem;
import ad.session.VimediaAdWrapper;
import app.log.Logger;

public class OpenCallback extends AdCallback implements VimediaAdWrapper.AdListener {

    public final String name;
    public final String tag;

    public OpenCallback(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        tag = "OpenCallback[" + name + "]";
    }

    // Default-argument form of closeWith: mask bit 1 selects the default description
    public static void closeWith$default(OpenCallback callback, String desc, int mask, Object marker) {
        // Callers of the default form must pass a null marker, or the call throws.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setClose");
        }
        // With mask 0 the given desc is used; with mask 1 the preset text replaces it.
        callback.closeWith((mask & 1) != 0 ? "手动关闭" : desc);
    }

    @Override
    public void onClick(AdItem param) {
        Logger.d(tag, "onClicked: [" + getElapsedTime() + "ms]");
        AdCallback.notifyStatus$default(this, AdStatus.CLICK, null, 2, null);
    }

    public final void closeWith(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Logger.d(tag, "setClose: [" + getElapsedTime() + "ms]");
        // Unlike the listener callbacks, this path records the caller's description with the
        // status.
        setStatus(AdStatus.CLOSE, desc);
    }

    @Override
    public void onError(AdError2 error) {
        Logger.d(tag, "onError: [" + getElapsedTime() + "ms], adError:" + (error == null ? null : error.getMessage()));
        // The isFinished guard keeps a late error from sending SHOW_FAILED after the callback has
        // already finished.
        if (!isFinished()) {
            AdCallback.notifyStatus$default(this, AdStatus.SHOW_FAILED, null, 2, null);
        }
    }

    @Override
    public void onClose(AdItem param) {
        Logger.d(tag, "onClose: [" + getElapsedTime() + "ms]");
        AdCallback.notifyStatus$default(this, AdStatus.CLOSE, null, 2, null);
    }

    @Override
    public void onOpenError(AdItem param, AdError2 error) {
        Logger.d(tag, "onOpenError: [" + getElapsedTime() + "ms], adError:" + (error == null ? null : error.getMessage()));
        // This uses the same finished-state guard as onError, so the two error paths behave alike.
        if (!isFinished()) {
            AdCallback.notifyStatus$default(this, AdStatus.SHOW_FAILED, null, 2, null);
        }
    }

    public final void failWith(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Logger.d(tag, "setError: [" + getElapsedTime() + "ms]");
        // Records ERROR with the caller's text, with no isFinished check.
        setStatus(AdStatus.ERROR, desc);
    }

    @Override
    public void onShow(AdItem param) {
        Logger.d(tag, "onShow: [" + getElapsedTime() + "ms]");
        AdCallback.notifyStatus$default(this, AdStatus.SHOW_SUCCESS, null, 2, null);
    }

    @Override
    public void onTimeout() {
        Logger.d(tag, "timeout: [" + getElapsedTime() + "ms]");
        // A timeout is recorded as ERROR with a fixed description, not as SHOW_FAILED.
        setStatus(AdStatus.ERROR, "打开超时");
    }

    @Override
    public void onReward(AdItem param) {
        Logger.d(tag, "onReward: [" + getElapsedTime() + "ms]");
        // Reward is sent as its own status, separate from show and close.
        AdCallback.notifyStatus$default(this, AdStatus.REWARD, null, 2, null);
    }
}
