package app.news.widget;

import android.view.MotionEvent;
import android.view.View;

/** A like button's touch: the digg view may take it (a long press burst); otherwise a tap is a click. */
public abstract class DiggTouchListener implements View.OnTouchListener {

    public abstract void onClickAction(View view);

    public abstract boolean onTouchAction(View view, MotionEvent event);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (onTouchAction(view, event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onClickAction(view);
        }
        return true;
    }
}
