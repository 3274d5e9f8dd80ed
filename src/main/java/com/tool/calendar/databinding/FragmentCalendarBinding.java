/*
 * Resolves the calendar page's eight views by id once, at construction. It does nothing on binding
 * passes, since there is no variable or observable field to bind.
 */
package com.tool.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.calendar.R;
import com.tool.calendar.widget.PullCoverLayout;
import com.tool.calendar.widget.RefreshLayout;

/**
 * Binding of fragment_calendar (the calendar page): its views by id; the layout binds no variables.
 */
public class FragmentCalendarBinding extends ViewDataBinding {
    public final PullCoverLayout pullCover;
    public final View toolbar;
    public final TextView titleIv;
    public final View aboutIv;
    public final RefreshLayout refreshing;
    public final RecyclerView recycleView;
    public final View newTopLayout;
    public final View closeCover;

    public FragmentCalendarBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observed local fields, which matches
        // onFieldChange below.
        super(bindingComponent, root, 0);
        // Each lookup returns null for an id missing under root, and no lookup happens later.
        pullCover = root.findViewById(R.id.pull_cover);
        toolbar = root.findViewById(R.id.toolbar);
        titleIv = root.findViewById(R.id.title_iv);
        aboutIv = root.findViewById(R.id.about_iv);
        refreshing = root.findViewById(R.id.refreshing);
        recycleView = root.findViewById(R.id.recycle_view);
        newTopLayout = root.findViewById(R.id.new_top_layout);
        closeCover = root.findViewById(R.id.close_cover);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * There is never pending work, so executePendingBindings has nothing to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false reports every variable id as unknown to this layout, so setting one has no
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
