/*
 * Picks a ViewStyler for a context. A null context gets a no-op styler, and the toast policy,
 * fallback flag or SDK check selects FallbackViewStyler. An Activity gets WindowToast when
 * PopupBase allows it, and anything else gets PopupBase. Earlier checks win.
 */
package grid.popup;

import android.app.Activity;
import android.content.Context;

import support.app.policy.ToastPolicy;

public class TrackerFactory {

    /**
     * 获取消息提示浮窗适配器
     */
    public static ViewStyler create(Context ctx) {
        if (ctx == null) {
            // 无上下文时返回占位实现
            return new NoopViewStyler();
        }
        if (ToastPolicy.from(ctx).isEnabled()
                || FallbackViewStyler.isFallback()
                || SdkCompatChecker.check()) {
            return new FallbackViewStyler(ctx);
        }
        if (ctx instanceof Activity) {
            if (PopupBase.canShowPopup()) {
                // 使用原生wm实现
                return new WindowToast(ctx);
            }
        }
        // 其它弹出框实现
        return new PopupBase(ctx);
    }

    /**
     * 释放Activity相关依赖
     */
    public static void release(Activity ctx) {
        PopupBase.release(ctx);
    }
}
