/*
 * Maps the calendar module's two layout ids to new bindings for the data binding runtime.
 * Multi-root views, tags and BR ids are left unanswered.
 */
package com.tool.calendar;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cs.calendar.databinding.CalendarBinding;
import com.tool.calendar.databinding.FragmentCalendarBinding;

/**
 * The calendar module's binding mapper: its layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Compares against the layout id the caller passes; an id matching neither layout returns
        // null.
        if (layoutId == R.layout.fragment_calendar) {
            return new FragmentCalendarBinding(component, view);
        }
        if (layoutId == R.layout.layout_calendar) {
            return new CalendarBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no tag resolves to a layout through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
