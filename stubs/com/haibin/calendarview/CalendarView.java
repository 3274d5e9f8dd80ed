/*
 * Stand-in for haibin CalendarView (com.haibin:calendarview, package com.haibin.calendarview), not served
 * here: a month grid (a week-day header and six weeks of day cells) built from Android TextViews, with
 * the selected day, today, scheme marks, a date range, and the select and month-change listeners; only the
 * members the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Only one month is shown at a time and there is no swiping: the shown month changes only through
 * a selection (a tap or scrollToCalendar), unlike haibin's paged month view, which the user can
 * swipe.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private long rangeStart = Long.MIN_VALUE;
    private long rangeEnd = Long.MAX_VALUE;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final TextView[] cells = new TextView[42];

    /**
     * Calendar XML attributes are passed on to LinearLayout only, so styling set in layout files
     * is ignored, unlike haibin's view.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        addView(row(WEEK_DAYS.length, null));
        for (int w = 0; w < 6; w++) {
            addView(row(7, w));
        }
        selected = day(curYear, curMonth, curDay);
        showMonth(curYear, curMonth);
    }

    private LinearLayout row(int count, Integer week) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < count; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            if (week == null) {
                cell.setText(WEEK_DAYS[i]);
            } else {
                cells[week * 7 + i] = cell;
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    private static long key(Calendar c) {
        return c.getYear() * 10000L + c.getMonth() * 100L + c.getDay();
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        Calendar first = day(year, month, 1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - first.getWeek() + 1;
            // Cells outside the month stay blank, while haibin's grid fills them with the days of
            // the months before and after.
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setSelected(false);
                continue;
            }
            Calendar date = day(year, month, d);
            Calendar scheme = schemes.get(date.toString());
            cell.setText(scheme == null || scheme.getScheme() == null ? String.valueOf(d) : d + "\n" + scheme.getScheme());
            cell.setTextColor(scheme != null ? scheme.getSchemeColor()
                    : (year == curYear && month == curMonth && d == curDay ? Color.RED : Color.DKGRAY));
            boolean isSelected = selected != null && key(selected) == key(date);
            cell.setSelected(isSelected);
            cell.setBackgroundColor(isSelected ? 0x332196F3 : Color.TRANSPARENT);
            cell.setOnClickListener(v -> select(date, true));
        }
    }

    private void select(Calendar date, boolean isClick) {
        if (key(date) < rangeStart || key(date) > rangeEnd) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(date);
            }
            return;
        }
        selected = date;
        boolean monthChanged = date.getYear() != shownYear || date.getMonth() != shownMonth;
        showMonth(date.getYear(), date.getMonth());
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(date.getYear(), date.getMonth());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(date, isClick);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        rangeStart = key(day(minYear, minMonth, minDay));
        rangeEnd = key(day(maxYear, maxMonth, maxDay));
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        showMonth(shownYear, shownMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }
}
