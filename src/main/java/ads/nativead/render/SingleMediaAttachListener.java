/*
 * Waits for the single-media template's parent to attach to a window. It then unregisters itself
 * and hands the ad container, the only clickable view of this template, to the ad data's
 * clickable-views callback. SingleMediaNativeRenderer registers it only when createView runs on a
 * parent that is not yet attached.
 */
package ads.nativead.render;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;

import app.ads.nativead.databinding.AdRenderSingleMediaNativeBinding;

public final class SingleMediaAttachListener implements View.OnAttachStateChangeListener {

    public final View hostView;
    public final AdRenderSingleMediaNativeBinding binding;
    public final NativeAdData data;

    public SingleMediaAttachListener(View hostView, AdRenderSingleMediaNativeBinding binding, NativeAdData data) {
        this.hostView = hostView;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing itself first means a later re-attach does not report the views again.
        hostView.removeOnAttachStateChangeListener(this);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(binding.containerLayout);
        Function1<List<? extends View>, Unit> clickableCallback = data.getClickableViewsCallback();
        if (clickableCallback != null) {
            clickableCallback.invoke(clickableViews);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
