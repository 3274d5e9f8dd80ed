/*
 * Defers the banner template's clickable-view handoff until the parent reaches a window.
 * BannerNativeRenderer adds it to a parent that is not yet attached. On the first attach it passes
 * the container, title and description views to the ad data's clickable-views callback, the same
 * list the renderer sends for an already attached parent.
 */
package ads.nativead.render;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;

import app.ads.nativead.databinding.AdRenderBannerNativeBinding;

public final class BannerAttachListener implements View.OnAttachStateChangeListener {

    public final View hostView;
    public final AdRenderBannerNativeBinding binding;
    public final NativeAdData data;

    public BannerAttachListener(View hostView, AdRenderBannerNativeBinding binding, NativeAdData data) {
        this.hostView = hostView;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing itself first makes the handoff run once, even if the parent is later detached
        // and attached again.
        hostView.removeOnAttachStateChangeListener(this);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(binding.containerLayout);
        clickableViews.add(binding.adTitleTv);
        clickableViews.add(binding.adDescTv);
        Function1<List<? extends View>, Unit> clickableCallback = data.getClickableViewsCallback();
        if (clickableCallback != null) {
            clickableCallback.invoke(clickableViews);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
