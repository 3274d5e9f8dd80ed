/*
 * Forwards the click and show events of a rendered native ad to the AdItem, reaching it through
 * the render listener and its load callback.
 */
package ad.headline.splash;

import android.util.Log;

import ad.sdk.msg.MsgClickListener;

public class NativeClickListener implements MsgClickListener {
    public final NativeRenderListener renderListener;

    public NativeClickListener(NativeRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    @Override
    public void onClick() {
        Log.i("VigameNewAgent", "Msg video onClick");
        renderListener.loadCallback.adItem.onClicked2();
    }

    @Override
    public void onShow() {
        Log.i("VigameNewAgent", "Msg video onShow");
        renderListener.loadCallback.adItem.onShown();
    }
}
