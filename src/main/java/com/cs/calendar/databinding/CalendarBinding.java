/*
 * Binds the month calendar layout by hand. The constructor finds its five views by id once. Every
 * data-binding hook does nothing, because the binding has no variables and no observed fields.
 */
package com.cs.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cs.calendar.R;
import com.haibin.calendarview.CalendarView;

/**
 * Binding of layout_calendar (the month calendar): its views by id; the layout binds no variables.
 */
public class CalendarBinding extends ViewDataBinding {
    public final TextView timeIv;
    public final View prevButton;
    public final View nextButton;
    public final View todayImage;
    public final CalendarView calendarView;

    public CalendarBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        timeIv = root.findViewById(R.id.time_iv);
        prevButton = root.findViewById(R.id.prev_button);
        nextButton = root.findViewById(R.id.next_button);
        todayImage = root.findViewById(R.id.today_image);
        calendarView = root.findViewById(R.id.calendar_view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
