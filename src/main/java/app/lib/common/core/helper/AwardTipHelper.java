package app.lib.common.core.helper;

import android.view.View;

import app.ui.toast.ToastUtil;

/** Tips over the award dialog. */
public final class AwardTipHelper {
    public static final AwardTipHelper INSTANCE = new AwardTipHelper();

    public void showTip(String tip, View anchor, boolean longTime) {
        ToastUtil.show(tip);
    }

    /** Bit 4 of the mask: longTime takes its default, false. */
    public static void showTip$default(AwardTipHelper helper, String tip, View anchor, boolean longTime, int mask, Object marker) {
        helper.showTip(tip, anchor, (mask & 4) == 0 && longTime);
    }
}
