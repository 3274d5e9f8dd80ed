package oooO00O.o0o00O.OooO;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.nativead.render.BannerNativeRenderer;
import app.ads.core.BaseVmFragment.template.model.NativeAdData;
import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer;

/** The default native template of AdController.loadNativeAd: the banner, with the layout's text colours. */
public final class oO00o0oO_2 implements NativeAdRenderer {
    @Override
    public View createView(Context context, ViewGroup parent, NativeAdData data) {
        return new BannerNativeRenderer(false).createView(context, parent, data);
    }
}
