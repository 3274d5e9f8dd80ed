/*
 * Takes an AbsListView as the data view. It can come from an existing first child, from a layout
 * named by the lsDataView attribute, or, in the layout editor, from a placeholder ListView. When
 * none of these yields a list outside the editor, dataViewMissing is set. onFinishInflate then
 * clears the flag if an AbsListView child from XML becomes the data view, and otherwise throws.
 */
package z.hol.loadingstate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import loadingstate.res.R;
import z.hol.loadingstate.AdapterViewWithLoadingState;

public class SimpleAdapterViewWithLoadingState extends AdapterViewWithLoadingState<AbsListView> {
    /**
     * Checked at the end of onFinishInflate, where a true value outside edit mode causes an
     * exception.
     */
    public boolean dataViewMissing = false;

    public SimpleAdapterViewWithLoadingState(Context context) {
        super(context);
    }

    @Override
    public AbsListView createDataView(LayoutInflater inflater, AttributeSet attrs) {
        View contentView = null;
        int count = getChildCount();
        if (count > 0) {
            contentView = getChildAt(0);
            // All children are removed, so the first child is free to be added again as the data
            // view.
            removeAllViews();
        } else {
            TypedArray a = getResources().obtainAttributes(attrs, R.styleable.LoadingState);
            int dataViewId = 0;
            try {
                // 0 is the default and means no layout was named, so nothing is inflated.
                dataViewId = a.getResourceId(R.styleable.LoadingState_lsDataView, 0);
            } finally {
                a.recycle();
            }
            if (dataViewId != 0) {
                contentView = inflater.inflate(dataViewId, null);
            }
        }

        if (contentView == null || !(contentView instanceof AbsListView)) {
            if (isInEditMode()) {
                contentView = new ListView(getContext());
            } else {
                dataViewMissing = true;
            }
        }

        return (AbsListView) contentView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        int count = getChildCount();
        if (count > 0) {
            AbsListView dataView = null;
            for (int index = 0; index < count; index++) {
                View child = getChildAt(index);
                if (child == null) {
                    continue;
                }
                int childId = child.getId();
                // Children whose ids are not among the four fixed ids were declared in XML. Each
                // is removed, and index and count are lowered so the loop reaches the next child.
                // For example, with children [A, B], removing A at index 0 sets index to -1, and
                // the loop's increment brings it to 0, which is now B.
                if (childId != R.id.ls__data && childId != R.id.ls__empty && childId != R.id.ls__error && childId != R.id.ls__loading) {
                    removeView(child);
                    index--;
                    count--;
                    if (dataView == null && child instanceof AbsListView) {
                        // setDataView gives the list the data id and adds it back, so it is not
                        // removed again. Later children from XML are removed and dropped.
                        setDataView(dataView = (AbsListView) child);
                        dataViewMissing = false;
                    }
                }
            }
        }

        if (dataViewMissing) {
            if (!isInEditMode()) {
                throw new IllegalArgumentException("Data view is " + getDataView());
            }
        }
    }

}
