package app.magic.recommend.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键，弹窗不能通过返回键关闭
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning true consumes the back key; all other keys pass through.
        return i == KeyEvent.KEYCODE_BACK;
    }
}
