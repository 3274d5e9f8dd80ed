/*
 * Binds a loaded native banner to its rendered views when the renderer asks for registration, so
 * interaction events reach the load listener's AdItem.
 */
package ad.headline.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

public class BannerNativeRegister implements NativeData.RegisterViewListener {
    public final BannerLoadListener loadListener;
    public final TTNativeAd ad;

    public BannerNativeRegister(BannerLoadListener bannerLoadListener, TTNativeAd ttNativeAd) {
        this.loadListener = bannerLoadListener; this.ad = ttNativeAd;
    }

    @Override
    public void onRegisterView(ViewGroup container, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        // One list serves as both the click views and the creative-click views.
        ad.registerViewForInteraction(container, clickViewList,
                clickViewList, new BannerInteractionListener(this));
    }
}
