/*
 * Settings for a popup view; setters return a ViewStyler so calls can chain before apply.
 */
package grid.popup;

import android.view.View;

/**
 * 外部控制视图样式
 */
public interface ViewStyler {

    ViewStyler setDimensions(int gravity, int width, int height);

    ViewStyler setResId(int resId);

    ViewStyler setLabel(int resId, String str);

    ViewStyler attachView(View v);

    void apply();
}
