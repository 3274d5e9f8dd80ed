/*
 * A ViewStyler that ignores every setting and shows nothing; each setter returns this so chained
 * calls still work, and apply does nothing.
 */
package grid.popup;

import android.view.View;

public class NoopViewStyler implements ViewStyler {

    @Override
    public ViewStyler setDimensions(int gravity, int width, int height) {
        return this;
    }

    @Override
    public ViewStyler setResId(int resId) {
        return this;
    }

    @Override
    public ViewStyler setLabel(int resId, String str) {
        return this;
    }

    @Override
    public ViewStyler attachView(View v) {
        return this;
    }

    @Override
    public void apply() {

    }
}
