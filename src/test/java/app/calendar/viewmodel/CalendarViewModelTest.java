/*
 * Checks that a calendar view model loads a day's entry from a local calendar API server. It then
 * serves the same date again after that server has stopped.
 */
package app.calendar.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tool.calendar.data.entity.YellowCalendarEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.calendar.network.api.retrofit.RetrofitClient;
import app.calendar.server.CalendarApiServer;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewModelTest {

    /**
     * Uses a new view model each time and polls its live data up to 100 times, 50 ms apart (about
     * 5 s), idling the main looper so posted values land; returns null if nothing came.
     */
    private static YellowCalendarEntity load(String date) throws InterruptedException {
        CalendarViewModel viewModel = new CalendarViewModel();
        viewModel.loadYellowCalendarData(date);
        for (int i = 0; i < 100 && viewModel.getYellowCalendarLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return viewModel.getYellowCalendarLiveData().getValue();
    }

    /** A day's 黄历 comes from the calendar API once, then from the cache by its date. */
    @Test
    public void yellowCalendarIsKeptByDate() throws Exception {
        CalendarApiServer server = CalendarApiServer.start();
        RetrofitClient.setHost(server.url());
        YellowCalendarEntity loaded;
        try {
            loaded = load("2024-05-01");
        } finally {
            // The server stops before the second load, so that load can only succeed without the
            // network.
            server.stop();
        }
        assertNotNull(loaded);
        assertEquals("2024-05-01", loaded.getDate());

        // Equality with the first result shows the second load got the same entry back by date.
        assertEquals(loaded, load("2024-05-01"));
    }
}
