/*
 * Runs the tip-white template's deferred clickable-view handoff. TipWhiteNativeRenderer adds it to
 * a parent that is not yet in a window. On the first attach it removes itself and passes the logo
 * and title views to the ad data's clickable-views callback. The icon is left out of the list,
 * matching the renderer's immediate path.
 */
package ads.nativead.render;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;

import app.ads.nativead.databinding.AdRenderTipWhiteNativeBinding;

public final class TipWhiteAttachListener implements View.OnAttachStateChangeListener {

    public final View hostView;
    public final AdRenderTipWhiteNativeBinding binding;
    public final NativeAdData data;

    public TipWhiteAttachListener(View hostView, AdRenderTipWhiteNativeBinding binding, NativeAdData data) {
        this.hostView = hostView;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Unregistering first keeps the handoff to a single call.
        hostView.removeOnAttachStateChangeListener(this);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(binding.adLogoIv);
        clickableViews.add(binding.adTitleTv);
        Function1<List<? extends View>, Unit> clickableCallback = data.getClickableViewsCallback();
        if (clickableCallback != null) {
            clickableCallback.invoke(clickableViews);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
