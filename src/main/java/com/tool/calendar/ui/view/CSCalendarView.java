/*
 * Wraps a month-grid calendar widget with previous and next buttons, a today icon and a year-month
 * header inside one layout. Button clicks go through onClick to switchMonth or scrollToToday,
 * which only move the widget. The widget's select callback writes the picked day into the
 * repository's current date and refreshes the today icon. The header and today icon both read that
 * shared current date. Every constructor ends in the three-argument one, which inflates the
 * binding, so mBinding is set before any other method runs.
 */
package com.tool.calendar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.calendar.main.date.CalendarDate;
import app.calendar.main.date.CalendarRepository2;
import app.calendar.viewmodel.CalendarViewModel;
import app.log.Logger;
import com.cs.calendar.R;
import com.cs.calendar.databinding.CalendarBinding;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CSCalendarView extends ConstraintLayout implements View.OnClickListener{
    /**
     * Set once in initViews during construction; every method reads widgets through it, so
     * replacing it via setMBinding also redirects those methods.
     */
    public CalendarBinding mBinding;

    public CSCalendarView(Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor passes null attributes and style 0.
        this(context, null, 0, 6, null);
    }

    public CSCalendarView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4: the given attributes are kept and the default style becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public CSCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass has been built, so inflation can attach children to this
        // layout.
        initViews();
    }

    // 按掩码为省略的参数取默认值
    public CSCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; any other bits
        // are ignored.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked view against each bound view, so only these three views react;
        // other views registering this listener do nothing.
        if (Intrinsics.areEqual(view, mBinding.prevButton)) {
            switchMonth(false);
        } else if (Intrinsics.areEqual(view, mBinding.nextButton)) {
            switchMonth(true);
        } else if (Intrinsics.areEqual(view, mBinding.todayImage)) {
            // The view model call runs first and the widget scroll comes after it.
            CalendarViewModel.jumpToToday();
            // 跳转到今天
            scrollToToday();
        }
    }

    public final void scrollToToday() {
        int todayYear = mBinding.calendarView.getCurYear();
        int todayMonth = mBinding.calendarView.getCurMonth();
        int todayDay = mBinding.calendarView.getCurDay();

        // Uses the widget's own notion of today rather than the repository date.
        mBinding.calendarView.scrollToCalendar(todayYear, todayMonth, todayDay);
    }

    public final void onMonthChanged(int year, int month) {
        // 月份切换时无需额外处理
    }

    public final void loadSchemeDates() {
        int y = mBinding.calendarView.getCurYear();
        int m = mBinding.calendarView.getCurMonth();

        // Keyed by the string form of a Calendar built from the same fields, so putting the same
        // day twice keeps only the later entry.
        Map<String, Calendar> map = new HashMap<>();
        int restColor = getResources().getColor(R.color.color_23A548);
        int workColor = getResources().getColor(R.color.color_E53F36);

        // The bounds are equal, so the body runs for exactly one year.
        for (int year = 2021; year <= 2021; year++) {
            // 元旦 1月1-3日 休
            for (int day = 1; day <= 3; day++) {
                // Each put builds two equal Calendar objects: one only to produce the key string,
                // the other stored as the value.
                map.put(getSchemeCalendar2(year, 1, day, restColor, "休").toString(), getSchemeCalendar2(year, 1, day, restColor, "休"));
            }

            // 春节 2月11-17日 休; 2月7日、2月20日 补班
            map.put(getSchemeCalendar2(year, 2, 7, workColor, "班").toString(), getSchemeCalendar2(year, 2, 7, workColor, "班"));
            map.put(getSchemeCalendar2(year, 2, 20, workColor, "班").toString(), getSchemeCalendar2(year, 2, 20, workColor, "班"));
            for (int day = 11; day <= 17; day++) {
                map.put(getSchemeCalendar2(year, 2, day, restColor, "休").toString(), getSchemeCalendar2(year, 2, day, restColor, "休"));
            }

            // 清明 4月3-5日 休; 4月25日 补班
            for (int day = 3; day <= 5; day++) {
                map.put(getSchemeCalendar2(year, 4, day, restColor, "休").toString(), getSchemeCalendar2(year, 4, day, restColor, "休"));
            }
            map.put(getSchemeCalendar2(year, 4, 25, workColor, "班").toString(), getSchemeCalendar2(year, 4, 25, workColor, "班"));

            // 劳动节 5月1-5日 休; 5月8日 补班
            map.put(getSchemeCalendar2(year, 5, 8, workColor, "班").toString(), getSchemeCalendar2(year, 5, 8, workColor, "班"));
            for (int day = 1; day <= 5; day++) {
                map.put(getSchemeCalendar2(year, 5, day, restColor, "休").toString(), getSchemeCalendar2(year, 5, day, restColor, "休"));
            }

            // 端午节 6月12-14日 休
            for (int day = 12; day <= 14; day++) {
                map.put(getSchemeCalendar2(year, 6, day, restColor, "休").toString(), getSchemeCalendar2(year, 6, day, restColor, "休"));
            }

            // 9月18日 补班; 9月19-21日 休; 9月26日 补班
            map.put(getSchemeCalendar2(year, 9, 18, workColor, "班").toString(), getSchemeCalendar2(year, 9, 18, workColor, "班"));
            for (int day = 19; day <= 21; day++) {
                map.put(getSchemeCalendar2(year, 9, day, restColor, "休").toString(), getSchemeCalendar2(year, 9, day, restColor, "休"));
            }
            map.put(getSchemeCalendar2(year, 9, 26, workColor, "班").toString(), getSchemeCalendar2(year, 9, 26, workColor, "班"));

            // 国庆节 10月9日 补班; 10月1-7日 休
            map.put(getSchemeCalendar2(year, 10, 9, workColor, "班").toString(), getSchemeCalendar2(year, 10, 9, workColor, "班"));
            for (int day = 1; day <= 7; day++) {
                map.put(getSchemeCalendar2(year, 10, day, restColor, "休").toString(), getSchemeCalendar2(year, 10, day, restColor, "休"));
            }
        }
        // Hands the whole map to the widget in one call; days not in the map get no mark.
        mBinding.calendarView.setSchemeDate(map);
    }

    public final void updateTodayMark() {
        // When no current date is stored, the icon's visibility is left unchanged.
        CalendarDate valueDate = CalendarRepository2.INSTANCE.getCurrentDate().getValue();
        CalendarDate currentDate = valueDate;
        // The icon is hidden only when year, month and day all match the widget's today; a match
        // on two of them still shows it.
        if (currentDate != null) {
            // 检查这个日期是否是“今天”
            if (currentDate.getYear() == mBinding.calendarView.getCurYear() &&
                    currentDate.getMonth() == mBinding.calendarView.getCurMonth() &&
                    currentDate.getDay() == mBinding.calendarView.getCurDay()) {

                // 这是今天，隐藏今天图标
                mBinding.todayImage.setVisibility(View.GONE);
            } else {
                // 这不是今天，显示今天图标
                mBinding.todayImage.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void initViews() {
        // Attaches the inflated layout to this view, so the returned binding's root is already a
        // child here.
        mBinding = (CalendarBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_calendar, this, true);

        mBinding.prevButton.setOnClickListener(this);
        mBinding.nextButton.setOnClickListener(this);
        mBinding.todayImage.setOnClickListener(this);

        // Limits navigation and selection to the first day of 1900 through the last day of 2100.
        mBinding.calendarView.setRange(1900, 1, 1, 2100, 12, 31);

        // 日历选择监听
        mBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Null-safe logging: a null calendar prints "null" for both day and week instead
                // of throwing.
                Logger.log("选择日期-->" + (calendar != null ? calendar.getDay() : null) + "--周--" + (calendar != null ? calendar.getWeek() : null));

                Logger.log("选择日期-弄里->" + (calendar != null && calendar.getLunarCalendar() != null ? Integer.valueOf(calendar.getLunarCalendar().getDay()) : null) + "--周--" + (calendar != null && calendar.getLunarCalendar() != null ? Integer.valueOf(calendar.getLunarCalendar().getMonth()) : null));

                // The selected date is built from the lunar fields, whereas onDateSelected below
                // stores the solar fields in the current date.
                if (calendar != null && calendar.getLunarCalendar() != null) {
                    CalendarDate cyear = new CalendarDate(
                            calendar.getLunarCalendar().getYear(),
                            calendar.getLunarCalendar().getMonth(),
                            calendar.getLunarCalendar().getDay(),
                            calendar.getLunarCalendar().getWeek()
                    );
                    CalendarRepository2.INSTANCE.getSelectedDate().setValue(cyear);
                }

                // Runs even when calendar is null; onDateSelected then returns without doing
                // anything.
                CSCalendarView.this.onDateSelected(calendar);
            }
        });

        // 月份切换监听
        mBinding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public final void onMonthChange(int year, int month) {
                // Forwards to onMonthChanged, which has an empty body, so month swipes change no
                // state here.
                CSCalendarView.this.onMonthChanged(year, month);
            }
        });

        // 加载标记
        loadSchemeDates();
    }

    /**
     * Reads the shared current date, so it must be called after that date changes to keep the
     * header and grid in sync.
     */
    public final void updateHeader() {
        CalendarDate valueDate = CalendarRepository2.INSTANCE.getCurrentDate().getValue();
        CalendarDate calendarDate = valueDate;
        if (calendarDate != null) {
            Logger.log("无线循环?----" + calendarDate.getDay());
            // Pads single-digit months: year 2024 with month 3 renders as "2024年03月", while month
            // 11 renders as "2024年11月".
            if (calendarDate.getMonth() < 10) {
                TextView textView = mBinding.timeIv;

                textView.setText(calendarDate.getYear() + "年0" + calendarDate.getMonth() + "月");
            } else {
                TextView textView2 = mBinding.timeIv;

                textView2.setText(calendarDate.getYear() + "年" + calendarDate.getMonth() + "月");
            }


            // Scrolls the grid to the stored day, so the widget follows the repository rather than
            // the other way round.
            mBinding.calendarView.scrollToCalendar(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
        }
    }

    /**
     * Writes to the repository only when the date differs, which avoids a redundant set for
     * listeners when the same day is selected again.
     */
    public final void onDateSelected(Calendar calendar) {
        if (calendar != null) {
            int calendarYear = calendar.getYear();
            int calendarMonth = calendar.getMonth();
            int calendarDay = calendar.getDay();
            int calendarWeek = calendar.getWeek();
            CalendarDate valueDate = CalendarRepository2.INSTANCE.getCurrentDate().getValue();
            CalendarDate oldDate = valueDate;
            // Also compares getDay1 with the widget's week value, so a change in week alone still
            // triggers a write.
            if (oldDate == null || oldDate.getYear() != calendarYear || oldDate.getMonth() != calendarMonth || oldDate.getDay() != calendarDay
                    || oldDate.getDay1() != calendarWeek
            ) {
                CalendarRepository2.INSTANCE.getCurrentDate().setValue(new CalendarDate(calendarYear, calendarMonth, calendarDay, calendarWeek));
            }
            // Refreshes the icon even when nothing was written, since the widget's today may have
            // moved.
            updateTodayMark();
        }
    }

    /**
     * Only scrolls the widget; the repository date changes later through the select callback if
     * the widget reports a selection.
     */
    public final void switchMonth(boolean isNext) {
        // 1. 获取仓库中保存的当前日期

        CalendarDate targetDate = CalendarRepository2.INSTANCE.getCurrentDate().getValue();

        // Reads fields directly from the stored value, so a current date must already be set
        // before this is called.
        int currentMonth = targetDate.getMonth();
        int currentYear = targetDate.getYear();

        int targetMonth, targetYear;

        // 2. 计算下个月或上个月
        if (!isNext) {
            // Wraps across years: going back from month 1 of 2024 gives month 12 of 2023, and
            // going forward from month 12 gives month 1 of the next year.
            if (currentMonth == 1) {
                targetMonth = 12;
                targetYear = currentYear - 1;
            } else {
                targetMonth = currentMonth - 1;
                targetYear = currentYear;
            }
        } else {
            if (currentMonth == 12) {
                targetMonth = 1;
                targetYear = currentYear + 1;
            } else {
                targetMonth = currentMonth + 1;
                targetYear = currentYear;
            }
        }

        // 3. 确定跳转的日期：目标月份为本月时选中今天，否则选中 1 号
        int todayYear = mBinding.calendarView.getCurYear();
        int todayMonth = mBinding.calendarView.getCurMonth();
        int targetDay = 1;

        // Example: with today in month 5, stepping into month 5 of the same year lands on today's
        // day, while stepping into month 6 lands on day 1.
        if (targetMonth == todayMonth && targetYear == todayYear) {
            targetDay = mBinding.calendarView.getCurDay();
        }

        // 4. 自动跳转
        mBinding.calendarView.scrollToCalendar(targetYear, targetMonth, targetDay);
    }

    /**
     * Builds a marker-only Calendar with year, month, day, colour and label; lunar and week fields
     * are left at their defaults.
     */
    public final Calendar getSchemeCalendar2(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Returns the live binding, not a copy; callers can reach every bound widget through it.
     */
    public final CalendarBinding getMBinding() {
        return mBinding;
    }

    /**
     * Replaces the binding used by all methods without re-registering click or calendar listeners
     * on the new views.
     */
    public final void setMBinding(CalendarBinding mBinding) {
        this.mBinding = mBinding;
    }
}
