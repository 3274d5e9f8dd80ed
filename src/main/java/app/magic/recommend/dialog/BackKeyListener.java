package app.magic.recommend.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键，弹窗不能通过返回键关闭
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, and all other keys pass through.
        return i == 4;
    }
}
