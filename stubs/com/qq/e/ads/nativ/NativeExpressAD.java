// Stand-in for GDT's express ad loader (com.qq.e.ads.nativ.NativeExpressAD; GDT is not served): a load is filled
// with express views, unless the placement is set to "no fill".
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import com.qq.e.comm.util.VideoAdSettings;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD extends VideoAdSettings {
    private final Context context;
    private final String placement;
    private final NativeExpressADListener listener;

    /**
     * The size is dropped here; GDT renders express views at it.
     */
    public NativeExpressAD(Context context, ADSize size, String placement, NativeExpressADListener listener) {
        this.context = context;
        this.placement = placement;
        this.listener = listener;
    }

    /**
     * This setter and the next do nothing here; GDT applies them to landing pages and download
     * confirmations.
     */
    public void setBrowserType(BrowserType type) {
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    public void loadAD(int count) {
        StandIn.MAIN.post(() -> {
            if (StandIn.noFill(placement)) {
                listener.onNoAD(StandIn.NO_FILL);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) views.add(new NativeExpressADView(context, placement, listener));
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
