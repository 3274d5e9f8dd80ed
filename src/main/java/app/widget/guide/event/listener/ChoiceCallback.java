package app.widget.guide.event.listener;

import android.view.View;

/**
 * Told which way the user chose on a guide view; returns whether the choice was handled.
 */
public interface ChoiceCallback {
    boolean onChoice(View view, boolean choice);
}
