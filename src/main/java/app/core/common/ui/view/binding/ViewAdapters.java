package app.core.common.ui.view.binding;

import android.view.View;

/** View binding adapters of the open pages. */
public final class ViewAdapters {
    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
