/*
 * Takes any view as the data view, either the existing first child or a layout named by the
 * lsDataView attribute. onFinishInflate removes every XML-declared child without one of the four
 * fixed ids and makes the first of them the data view.
 */
package z.hol.loadingstate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import loadingstate.res.R;
import z.hol.loadingstate.BaseLoadingStateLayout;

public class SimpleViewWithLoadingState extends BaseLoadingStateLayout<View> {

    public SimpleViewWithLoadingState(Context context) {
        super(context);
    }

    @Override
    public View createDataView(LayoutInflater inflater, AttributeSet attrs) {
        View contentView = null;
        int count = getChildCount();
        if (count > 0) {
            contentView = getChildAt(0);
            // Clearing all children frees the first child to be added again as the data view.
            removeAllViews();
        } else {
            TypedArray a = getResources().obtainAttributes(attrs, R.styleable.LoadingState);
            int dataViewId = 0;
            try {
                dataViewId = a.getResourceId(R.styleable.LoadingState_lsDataView, 0);
            } finally {
                a.recycle();
            }
            if (dataViewId != 0) {
                // Inflating against this layout without attaching gives the root RelativeLayout
                // params from its XML attributes. addDataView then keeps those params instead of
                // its fill-parent default.
                contentView = inflater.inflate(dataViewId, this, false);
            }
        }

        return contentView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        int count = getChildCount();
        if (count > 0) {
            View dataView = null;
            for (int index = 0; index < count; index++) {
                View child = getChildAt(index);
                if (child == null) {
                    continue;
                }
                int childId = child.getId();
                if (childId != R.id.ls__data && childId != R.id.ls__empty && childId != R.id.ls__error && childId != R.id.ls__loading) {
                    // Lowering index and count after the removal makes the loop visit the child
                    // that shifted into this slot. For example, with [A, B], B is checked next at
                    // index 0.
                    removeView(child);
                    index--;
                    count--;
                    // Only the first such child becomes the data view. The others stay removed and
                    // are dropped.
                    if (dataView == null) {
                        setDataView(dataView = child);
                    }
                }
            }
        }
    }

}
