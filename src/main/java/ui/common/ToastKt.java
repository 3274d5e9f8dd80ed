package ui.common;

import app.base.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import widget.toast.ToastMaker;

public final class ToastKt {

    public static final void showResToast(int $this$showResToast) {
        // The argument is a string resource id. The toast is always built with 0 and true.
        ToastMaker.makeRes(DialogHelper.Companion.getInstance(), $this$showResToast, 0, true).show();
    }

    public static final void showWarningToast(java.lang.String warning) {
        Intrinsics.checkNotNullParameter(warning, "warning");
        // Rejects a null message before building the warning toast.
        ToastMaker.makeWarning(DialogHelper.Companion.getInstance(), warning, 0, true).show();
    }
}
