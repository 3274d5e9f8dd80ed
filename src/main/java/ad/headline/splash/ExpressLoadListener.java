/*
 * Takes the interstitial load result for one AdItem. It reports errors and empty lists as load
 * failures; otherwise it attaches a PlaqueInteractionListener to the first ad and renders it. The
 * ad reaches the manager's cache only after a successful render.
 */
package ad.headline.splash;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.session.AdItem;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdManager manager;
    public final AdItem item;

    public ExpressLoadListener(ExpressAdManager expressAdManager ,AdItem item){
        this.manager = expressAdManager;
        this.item = item;
    }
    @Override
    public void onError(int i, String s) {
        Log.e("HeadlineExpress","Plaque load failed.errorCode="+i+",Msg="+s);
        item.onLoadFailed(String.valueOf(i),s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Load data is recorded before the list is checked, as the manager does for message loads.
        item.onLoadData();
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            item.onLoadFailed("","Data is null");
            return;
        }
        TTNativeExpressAd ttNativeExpressAd = list.get(0);
        Log.i("HeadlineExpress","Express Plaque load success");
        ttNativeExpressAd.setExpressInteractionListener(new PlaqueInteractionListener(this,ttNativeExpressAd));
        ttNativeExpressAd.render();
    }
}
