/*
 * Builds the banner native ad view. It inflates the layout into the parent and puts the ad's own
 * view in the container. It then fills the title, description and optional logo, reports which
 * views are clickable, and sends click-area taps to the ad data. The clickable list goes to the
 * data's callback at once if the parent is already in a window, and otherwise through
 * BannerAttachListener when the parent attaches.
 */
package ads.nativead.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.common.DimensionKt;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;
import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer;

import app.ads.nativead.databinding.AdRenderBannerNativeBinding;

/**
 * 原生广告模板（布局：ad_render_banner_native.xml）
 */
public final class BannerNativeRenderer implements NativeAdRenderer {

    /**
     * When true the title is drawn black, while the description keeps its layout color.
     */
    public final boolean darkText;

    public BannerNativeRenderer(boolean darkText) {
        this.darkText = darkText;
    }

    @Override
    public View createView(Context context,
                           ViewGroup parent,
                           NativeAdData data) {
        // With attachToParent true the inflated root is already added to parent, so the returned
        // view must not be added again.
        AdRenderBannerNativeBinding binding = AdRenderBannerNativeBinding.inflate(LayoutInflater.from(context), parent, true);
        // Clears old children so the container holds only the ad view; addView throws if that view
        // still has another parent.
        binding.containerLayout.removeAllViews();
        // -1 is MATCH_PARENT width, and the height is 180 passed through dpToPx.
        binding.containerLayout.addView(data.getAdView(), new ViewGroup.LayoutParams(-1, DimensionKt.dpToPx(180)));

        binding.adTitleTv.setText(data.getTitle());
        binding.adDescTv.setText(data.getDescription());
        if (darkText) {
            binding.adTitleTv.setTextColor(Color.parseColor("#000000"));
        }

        Bitmap logoBitmap = data.getLogo();
        // A recycled bitmap cannot be drawn, so only a usable logo is shown; otherwise the logo
        // keeps its layout visibility.
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(logoBitmap);
        }

        // 父布局已附着到窗口时立即回调可点击视图，否则等附着后再回调
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(binding.containerLayout);
            clickableViews.add(binding.adTitleTv);
            clickableViews.add(binding.adDescTv);
            Function1<List<? extends View>, Unit> clickableCallback = data.getClickableViewsCallback();
            if (clickableCallback != null) {
                clickableCallback.invoke(clickableViews);
            }
        } else {
            parent.addOnAttachStateChangeListener(new BannerAttachListener(parent, binding, data));
        }

        binding.adClickArea.setOnClickListener(new BannerClickListener(data));
        return binding.getRoot();
    }

}
