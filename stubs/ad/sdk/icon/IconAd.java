// Part of the stand-in for the vigame "new" ad SDK (ad.sdk.icon.IconAd, not served): an icon ad. A load is filled
// unless its code is set to "no fill": the placeholder ad, shown once it is placed in a window, clicked on a tap.
// The SDK's icon has no close of its own (the app takes it away), so the placeholder's close button is hidden.
package ad.sdk.icon;

import android.content.Context;
import android.view.View;

import com.vimedia.ad.nat.PlaceholderView;

import ad.sdk.StandIn;

public class IconAd {
    private final Context context;
    private final String code;

    public IconAd(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    public void load(IconListener listener) {
        StandIn.load(code, () -> {
            PlaceholderView view = com.qq.e.comm.util.StandIn.creative(context, code, "icon", listener::onAdClicked, () -> { });
            view.close.setVisibility(View.GONE);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onLoaded(view);
        }, listener::onError);
    }
}
