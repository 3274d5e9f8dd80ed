/*
 * Dialog tied to an Activity: show() does nothing while that Activity is finishing, and every
 * other call behaves as in Dialog.
 */
package dislike.dialog;

import android.app.Activity;
import android.app.Dialog;

public class DislikeDialog extends Dialog {
    public Activity activity;
    public DislikeDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
    }

    public boolean isActivityAlive() {
        return !activity.isFinishing();
    }

    @Override
    public void show() {
        if (isActivityAlive()) {
            super.show();
        }
    }
}
