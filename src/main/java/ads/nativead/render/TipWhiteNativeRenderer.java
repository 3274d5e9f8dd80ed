/*
 * Renders the tip-white native ad. It inflates the layout into the parent, loads the icon with
 * Glide, and sets the title and optional logo. It reports the logo and title as clickable views
 * and sends click-area taps to the ad data. If the parent is not yet in a window, the clickable
 * report waits for TipWhiteAttachListener.
 */
package ads.nativead.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;
import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer;

import app.ads.nativead.databinding.AdRenderTipWhiteNativeBinding;

import com.bumptech.glide.Glide;

/**
 * 原生广告模板（布局：ad_render_tip_white_native.xml）
 */
public final class TipWhiteNativeRenderer implements NativeAdRenderer {

    @Override
    public View createView(Context context,
                           ViewGroup parent,
                           NativeAdData data) {
        AdRenderTipWhiteNativeBinding binding = AdRenderTipWhiteNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // Glide loads the icon asynchronously and ties the request to the lifecycle of whatever
        // holds the icon view, so the image may appear after this method returns.
        Glide.with(binding.adIconIv).load(data.getIcon()).into(binding.adIconIv);
        binding.adTitleTv.setText(data.getTitle());

        Bitmap logoBitmap = data.getLogo();
        // Skips null or recycled bitmaps, which cannot be drawn; the logo then keeps the
        // visibility set in the layout.
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(logoBitmap);
        }

        // 父布局已附着到窗口时立即回调可点击视图，否则等附着后再回调
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(binding.adLogoIv);
            clickableViews.add(binding.adTitleTv);
            Function1<List<? extends View>, Unit> clickableCallback = data.getClickableViewsCallback();
            if (clickableCallback != null) {
                clickableCallback.invoke(clickableViews);
            }
        } else {
            parent.addOnAttachStateChangeListener(new TipWhiteAttachListener(parent, binding, data));
        }

        binding.adClickArea.setOnClickListener(new TipWhiteClickListener(data));
        return binding.getRoot();
    }
}
