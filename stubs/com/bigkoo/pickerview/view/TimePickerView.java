/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package com.bigkoo.pickerview), not
 * served here: only the members the app calls. Year, month and day wheels within a date range;
 * setLunarCalendar takes the mode and changes nothing (the stand-in shows Gregorian dates in both).
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar start, Calendar end, Calendar date) {
        super(context, layoutRes, customListener, "timepicker");
        this.listener = listener;
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        // Months run 1 to 12 even in the range's first and last years, and days are not clipped to
        // the start or end date, unlike the library, which bounds its wheels by the range.
        month.setMinValue(1);
        month.setMaxValue(12);
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> updateDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        setDate(date);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void setLunarCalendar(boolean lunar) {
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        listener.onTimeSelect(c.getTime(), contentView);
    }
}
