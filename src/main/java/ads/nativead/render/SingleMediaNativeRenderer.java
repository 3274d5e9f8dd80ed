/*
 * Renders the single-media native ad. It inflates the layout into the parent, places the ad's own
 * view full width inside the container, and shows the logo if it is usable. The container is
 * reported as the only clickable view, at once for a parent already in a window or later through
 * SingleMediaAttachListener. No title, description or click-area listener is set here.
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

import app.ads.nativead.databinding.AdRenderSingleMediaNativeBinding;

/**
 * 原生广告模板（布局：ad_render_single_media_native.xml）
 */
public final class SingleMediaNativeRenderer implements NativeAdRenderer {

    @Override
    public View createView(Context context,
                           ViewGroup parent,
                           NativeAdData data) {
        AdRenderSingleMediaNativeBinding binding = AdRenderSingleMediaNativeBinding.inflate(LayoutInflater.from(context), parent, true);
        // Drops old children so only the ad view remains in the container.
        binding.containerLayout.removeAllViews();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container's height follows the ad
        // view.
        binding.containerLayout.addView(data.getAdView(), new ViewGroup.LayoutParams(-1, -2));

        Bitmap logoBitmap = data.getLogo();
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            binding.logoIv.setVisibility(View.VISIBLE);
            binding.logoIv.setImageBitmap(logoBitmap);
        }

        // 父布局已附着到窗口时立即回调可点击视图，否则等附着后再回调
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(binding.containerLayout);
            Function1<List<? extends View>, Unit> clickableCallback = data.getClickableViewsCallback();
            if (clickableCallback != null) {
                clickableCallback.invoke(clickableViews);
            }
        } else {
            parent.addOnAttachStateChangeListener(new SingleMediaAttachListener(parent, binding, data));
        }

        return binding.getRoot();
    }
}
