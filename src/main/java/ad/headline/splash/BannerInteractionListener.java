/*
 * Forwards interaction events for a registered native banner to the AdItem of the
 * BannerLoadListener that created it, reached through BannerNativeRegister. A click on the ad and
 * a click on its creative both count as onClicked2, and a show counts as onShown.
 */
package ad.headline.splash;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class BannerInteractionListener implements TTNativeAd.AdInteractionListener {
    public final BannerNativeRegister register;

    public BannerInteractionListener(BannerNativeRegister register) {
        this.register = register;
    }
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Log.i("HeadlineMessageNative", "Native banner clicked 1");
        register.loadListener.adItem.onClicked2();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Log.i("HeadlineMessageNative", "Native banner clicked 1");
        register.loadListener.adItem.onClicked2();
    }

    @Override
    public void onAdShow(TTNativeAd nativeAd) {
        Log.i("HeadlineMessageNative", "Native banner open");
        register.loadListener.adItem.onShown();
    }
}
