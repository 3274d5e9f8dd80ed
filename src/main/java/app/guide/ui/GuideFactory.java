/*
 * Builds guide overlays with the Guide library builder, anchored on a target view, and shows each
 * one before returning it. The popup variant sets alpha 178, turns outside-touchable off, sends
 * yes/no choices through GuideChoiceListener and adds a separate action button. The simple variant
 * sets alpha 0, turns outside-touchable on and fires a single click listener through
 * GuideClickListener. Both pass show and dismiss events to AdResultConsumer callbacks. A Fibonacci
 * helper also lives here; it is not used by either builder.
 */
package app.guide.ui;

import android.view.View;

import com.mc.cpyr.guide.Guide;

import kotlin.jvm.internal.Intrinsics;

import app.main.feature.guide.GuideDrawables;
import app.main.feature.guide.component.view.GuideImage;
import app.main.feature.guide.component.view.GuideButton;
import app.util3.DensityUtils;
import app.lib.ad.callback.AdResultConsumer;

import androidx.fragment.app.FragmentActivity;

/**
 * @Description:  使用 Guide 库封装提示控件工厂.
 */
public final class GuideFactory {
    public static final GuideFactory instance = new GuideFactory();

    /**
     * 斐波那契数列
     */
    public final int fibonacci(int n) {
        int index = 2;
        // 0 and 1 are returned unchanged, and so is any negative n.
        if (n < 2) {
            return n;
        }
        int result = 0;
        if (2 <= n) {
            int current = 1;
            // Each pass adds current into result, then swaps the two so that current holds the
            // newer sum. For n = 4, result goes 1 (index 2), 2 (index 3), 3 (index 4), and 3 is
            // returned; n = 5 gives 5. For n of 47 or more the sum exceeds int and wraps.
            while (true) {
                result += current;
                if (index == n) {
                    return result;
                }
                index++;
                // previous keeps the old current so that result can take it once current has moved
                // on to the new sum.
                int previous = current;
                current = result;
                result = previous;
            }
        }
        return result;
    }

    /**
     * 创建弹窗式引导提示
     *
     * @param activity    引导依赖的 Activity
     * @param targetView  引导控件依赖的目标 View
     * @param yesClick    引导点击事件
     * @param noClick     关闭事件
     * @param actionClick 按钮点击事件
     * @param onShow      引导展现事件
     * @param onDismiss   引导消失事件
     * @return 引导控件实例
     */
    public final Guide createPopupGuide(FragmentActivity activity,
                                        View targetView,
                                        View.OnClickListener yesClick,
                                        View.OnClickListener noClick,
                                        View.OnClickListener actionClick,
                                        AdResultConsumer<Boolean> onShow,
                                        AdResultConsumer<Boolean> onDismiss) {
        // Only activity and targetView must be non-null; the listeners and consumers may be null,
        // because the adapters below skip null ones.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Guide.Builder builder = new Guide.Builder();
        builder.setTargetView(targetView);
        builder.setAlpha(178);
        // Corner and padding are 8 dp, converted to pixels for the device density; the simple
        // guide uses the same values.
        builder.setHighlightCorner(DensityUtils.INSTANCE.dpToPx(8.0F));
        builder.setHighlightPadding(DensityUtils.INSTANCE.dpToPx(8.0F));
        builder.setOverlayTarget(false);
        // Outside-touchable is off here, unlike in createSimpleGuide, which turns it on.
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideDismissListener(onShow, onDismiss));
        // A true choice runs yesClick and a false choice runs noClick; actionClick reaches only
        // the button component added below.
        builder.setOnChoiceListener(new GuideChoiceListener(yesClick, noClick));
        builder.addComponent(new GuideImage(GuideDrawables.quavilor_img_guide_click_1));
        builder.addComponent(new GuideButton(actionClick));
        // The guide is built for the activity and shown here, so callers receive one that is
        // already shown.
        Guide guide = builder.createGuide(activity);
        guide.show(activity);
        return guide;
    }

    /**
     * 创建简单引导提示
     *
     * @param activity   引导依赖的 Activity
     * @param targetView 引导控件依赖的目标 View
     * @param clickEvent 引导点击事件
     * @param onShow     引导展现事件
     * @param onDismiss  引导消失事件
     * @return 引导控件实例
     */
    public final Guide createSimpleGuide(FragmentActivity activity,
                                         View targetView,
                                         View.OnClickListener clickEvent,
                                         AdResultConsumer<Boolean> onShow,
                                         AdResultConsumer<Boolean> onDismiss) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Guide.Builder builder = new Guide.Builder();
        builder.setTargetView(targetView);
        // Alpha 0 here, while the popup guide uses 178.
        builder.setAlpha(0);
        builder.setHighlightCorner(DensityUtils.INSTANCE.dpToPx(8.0F));
        builder.setHighlightPadding(DensityUtils.INSTANCE.dpToPx(8.0F));
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(true);
        // GuideShowListener forwards show and dismiss events exactly as GuideDismissListener does
        // for the popup guide.
        builder.setOnVisibilityChangedListener(new GuideShowListener(onShow, onDismiss));
        // Only a true choice runs clickEvent; a false choice is consumed silently.
        builder.setOnChoiceListener(new GuideClickListener(clickEvent));
        builder.addComponent(new GuideImage(GuideDrawables.quavilor_img_guide_click_2));
        Guide guide = builder.createGuide(activity);
        guide.show(activity);
        return guide;
    }
}
