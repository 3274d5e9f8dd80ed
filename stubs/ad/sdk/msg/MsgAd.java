// Part of the stand-in for the vigame "new" ad SDK (ad.sdk.msg.MsgAd, not served): native (msg) ads. A load is
// filled unless its code is set to "no fill": the asked number of placeholder ads.
package ad.sdk.msg;

import android.content.Context;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.StandIn;

public class MsgAd {
    private final Context context;
    private final String code;

    public MsgAd(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    public void load(int count, MsgLoadListener listener) {
        StandIn.load(code, () -> {
            List<NativeData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeData(context, code));
            listener.onLoad(ads);
        }, listener::onError);
    }
}
