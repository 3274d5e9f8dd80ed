/*
 * Lets each subclass build the data view of a loading-state layout: initAttrs inflates it with the
 * layout's context and attributes and installs it as the data view.
 */
package z.hol.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A loading-state layout whose data view each implementation creates.
 */
public abstract class BaseLoadingStateLayout<T extends View> extends LoadingStateLayout<T> {

    public BaseLoadingStateLayout(Context context) {
        super(context);
    }

    /**
     * Gets the same attributes passed to initAttrs, so the data view can read the layout's XML
     * settings.
     */
    public abstract T createDataView(LayoutInflater inflater, AttributeSet attrs);

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        setDataView(createDataView(LayoutInflater.from(context), attrs));
    }
}
