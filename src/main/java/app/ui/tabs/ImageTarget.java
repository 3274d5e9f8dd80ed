package app.ui.tabs;

import android.view.View;

/**
 * An image that knows how to load itself into a view.
 */
public abstract class ImageTarget {
    public abstract void loadInto(View view);
}
