/*
 * Uses a ListView as the data view, taken by the id android.R.id.list from the ls__inc_listview
 * layout, which is inflated without a parent.
 */
package z.hol.loadingstate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import loadingstate.res.R;
import z.hol.loadingstate.AdapterViewWithLoadingState;

public class ListViewWithLoadingState extends AdapterViewWithLoadingState<ListView> {

    public ListViewWithLoadingState(Context context) {
        super(context);
    }

    @Override
    public ListView createDataView(LayoutInflater inflater, AttributeSet attrs) {
        View contentView = inflater.inflate(R.layout.ls__inc_listview, null);
        // The result is null if the inflated layout has no view with that id.
        return (ListView) contentView.findViewById(android.R.id.list);
    }

}
