package z.hol.loadingstate;

import android.content.Context;
import android.widget.AdapterView;

/**
 * A loading-state layout over an adapter view (a list or a grid).
 */
public abstract class AdapterViewWithLoadingState<T extends AdapterView<?>> extends BaseLoadingStateLayout<T> {

    public AdapterViewWithLoadingState(Context context) {
        super(context);
    }
}
