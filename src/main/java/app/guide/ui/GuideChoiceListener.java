/*
 * Adapts a ChoiceCallback to two optional click listeners. A true choice passes the view to the
 * first listener and a false choice to the second. A missing listener is skipped, and every call
 * returns true to report the event as handled.
 */
package app.guide.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.widget.guide.event.listener.ChoiceCallback;

/**
 * @Description:  引导选择事件监听
 */
public final class GuideChoiceListener implements ChoiceCallback {
    public final View.OnClickListener trueListener;
    public final View.OnClickListener falseListener;

    public GuideChoiceListener(View.OnClickListener trueListener, View.OnClickListener falseListener) {
        this.trueListener = trueListener;
        this.falseListener = falseListener;
    }

    @Override
    public boolean onChoice(View view, boolean choice) {
        // A null view fails here with an exception before any listener runs.
        Intrinsics.checkNotNullParameter(view, "view");
        View.OnClickListener listener;
        if (choice) {
            listener = this.trueListener;
            // Either listener may be null; the early return still reports the choice as handled.
            if (listener == null) {
                return true;
            }
            listener.onClick(view);
        } else {
            listener = this.falseListener;
            if (listener == null) {
                return true;
            }
            listener.onClick(view);
        }

        return true;
    }
}
