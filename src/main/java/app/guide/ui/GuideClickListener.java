/*
 * Adapts a ChoiceCallback to one optional click listener. The listener fires only on a true
 * choice; a false choice or a null listener does nothing, and each call returns true.
 */
package app.guide.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.widget.guide.event.listener.ChoiceCallback;

/**
 * @Description:  引导点击事件监听器.
 */
public final class GuideClickListener implements ChoiceCallback {
    public final View.OnClickListener clickListener;

    public GuideClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onChoice(View view, boolean choice) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A false choice is consumed without any action.
        if (choice) {
            View.OnClickListener listener = this.clickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }

        return true;
    }
}
