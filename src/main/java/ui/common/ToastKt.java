/*
 * Thin wrappers that show a toast through ToastUtil, from a string resource resolved against the
 * application context or from a given string.
 */
package ui.common;

import app.context.AppContext;
import app.ui.toast.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ToastKt {

    public static final void showResToast(int $this$showResToast) {
        // The argument is a string resource id.
        ToastUtil.show(AppContext.getAppContext().getString($this$showResToast));
    }

    public static final void showWarningToast(java.lang.String warning) {
        Intrinsics.checkNotNullParameter(warning, "warning");
        ToastUtil.show(warning);
    }
}
