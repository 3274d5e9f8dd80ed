// Stand-in for GDT's express ad view (com.qq.e.ads.nativ.NativeExpressADView; GDT is not served): render puts the
// placeholder creative in it (a picture ad, not a video); it is exposed once attached, tapped on a click, closed
// on its close button.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandIn;

public class NativeExpressADView extends FrameLayout {
    private final String placement;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, String placement, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.placement = placement;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return () -> AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        StandIn.MAIN.post(() -> {
            addView(StandIn.creative(getContext(), placement, "express msg",
                    () -> listener.onADClicked(this), () -> listener.onADClosed(this)));
            listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
