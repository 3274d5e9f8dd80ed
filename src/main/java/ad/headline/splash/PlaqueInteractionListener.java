/*
 * Follows one rendered interstitial through render, show and dismiss, writing the manager's
 * interactionAds and adShowStates entries for its item's id. A successful render caches the ad and
 * marks it not shown before reporting load success. onAdShow sets the flag to true. onAdDismiss
 * reports open success or failure from that flag, then clears both entries.
 */
package ad.headline.splash;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class PlaqueInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final ExpressLoadListener loadListener;
    public final TTNativeExpressAd expressAd;

    public PlaqueInteractionListener(ExpressLoadListener expressLoadListener, TTNativeExpressAd ttNativeExpressAd){
        this.loadListener = expressLoadListener;
        this.expressAd = ttNativeExpressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.item.onClicked2();
        Log.i("HeadlineExpress","Express Plaque clicked");

    }
    @Override
    public void onAdShow(View view, int type) {
        ExpressAdManager.getAdShowStates(loadListener.manager).put(loadListener.item.getId(),true);
        loadListener.item.onShown();
        Log.i("HeadlineExpress","Express Plaque open success");
    }

    @Override
    public void onAdDismiss() {
        Log.i("HeadlineExpress","Express closed");
        // The flag set at render success decides the outcome: true only if onAdShow ran, which
        // leads to open success; otherwise the open is reported as a failure.
        if (ExpressAdManager.getAdShowStates(loadListener.manager).get(loadListener.item.getId())) {
            loadListener.item.markOpenSuccess();
        }else {
            loadListener.item.reportOpenFail("","ad is not show success");
        }
        // The flag is removed first and then removeInterstitial drops the cached ad, so the id
        // needs a new load and render before it can open again.
        ExpressAdManager.getAdShowStates(loadListener.manager).remove(loadListener.item.getId());
        loadListener.manager.removeInterstitial(loadListener.item);
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        loadListener.item.onLoadFailed(String.valueOf(i),s);
        Log.e("HeadlineExpress","Express Plaque render fail");
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        Log.i("HeadlineExpress","Express Plaque render success");
        //Cache the rendered ad for opening, before success is reported: the open may follow at once
        ExpressAdManager.getInteractionAds(loadListener.manager).put(loadListener.item.getId(),expressAd);
        // The ad starts out marked as not shown; only onAdShow turns this into an open success at
        // dismissal.
        ExpressAdManager.getAdShowStates(loadListener.manager).put(loadListener.item.getId(),false);
        loadListener.item.onLoadSuccess();
    }
}
