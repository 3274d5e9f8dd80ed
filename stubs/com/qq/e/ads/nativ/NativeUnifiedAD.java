// Stand-in for GDT's self-rendered native loader (com.qq.e.ads.nativ.NativeUnifiedAD; GDT is not served): a load
// is filled with plain placeholder ads, unless the placement is set to "no fill".
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.StandIn;
import com.qq.e.comm.util.VideoAdSettings;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD extends VideoAdSettings {
    private final Context context;
    private final String placement;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placement, NativeADUnifiedListener listener) {
        this.context = context;
        this.placement = placement;
        this.listener = listener;
    }

    public void setVideoADContainerRender(int render) {
    }

    public void loadData(int count) {
        StandIn.MAIN.post(() -> {
            if (StandIn.noFill(placement)) {
                listener.onNoAD(StandIn.NO_FILL);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeUnifiedADData(context, placement));
            listener.onADLoaded(ads);
        });
    }
}
