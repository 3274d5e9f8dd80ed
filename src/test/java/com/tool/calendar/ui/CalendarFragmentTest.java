/*
 * Launches MainActivity, finds the calendar tab in the bottom bar by the drawable resource its
 * icon was created from, taps it, and checks that the calendar page shows today's date in its
 * title and month header. The expected strings are built from Calendar.getInstance() when the test
 * runs, so they follow the device date and time zone.
 */
package com.tool.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.main.MainActivity;
import cn.bweandroidhvc.ldctspower.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Test
    public void calendarTabShowsTheMonthCalendarOnToday() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        View calendarTab = null;
        // Tabs are matched by icon resource rather than position, so bar order does not matter; if
        // several matched, the last one would win.
        for (int i = 0; i < bar.getChildCount(); i++) {
            ImageView icon = bar.getChildAt(i).findViewById(R.id.main_tab_icon);
            if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.selector_bottom_calendar) {
                calendarTab = bar.getChildAt(i);
            }
        }
        assertNotNull(calendarTab);

        calendarTab.performClick();
        ShadowLooper.idleMainLooper();

        // The calendar page is expected under the tag "main_tab_600" and must be visible, not just
        // added.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("main_tab_600");
        assertTrue(page instanceof CalendarFragment && page.isVisible());
        Calendar today = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; for Wednesday, 4, substring(3, 4)
        // takes the fourth of the seven weekday characters.
        String week = "日一二三四五六".substring(today.get(Calendar.DAY_OF_WEEK) - 1, today.get(Calendar.DAY_OF_WEEK));
        TextView title = page.requireView().findViewById(R.id.title_iv);
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"
                + today.get(Calendar.DAY_OF_MONTH) + "日 周" + week, title.getText().toString());
        TextView month = page.requireView().findViewById(R.id.time_iv);
        // %02d zero-pads the month, so March is written 03 in the header, while the title above
        // uses the month unpadded.
        assertEquals(String.format("%d年%02d月", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                month.getText().toString());
    }
}
