/*
 * Static helper that sets a view's background from a drawable resource id.
 */
package ui.view.ext;

import android.view.View;

public final class ViewExt {
    public static void setBackgroundRes(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
