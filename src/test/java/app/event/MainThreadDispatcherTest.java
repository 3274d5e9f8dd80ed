/*
 * Checks that an event handed to the dispatcher from a background thread reaches the listener on
 * the main looper's thread. The worker is joined before the main looper is idled, so the dispatch
 * has already happened when Robolectric runs the main looper's queued work. The listener records
 * each event and the thread it ran on, for the three assertions.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainThreadDispatcherTest {

    @Test
    public void eventSentFromWorkerReachesListenerOnMainThread() throws Exception {
        MainThreadDispatcher dispatcher = MainThreadDispatcher.create();
        List<Event> received = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        dispatcher.setListener(event -> {
            received.add(event);
            threads.add(Thread.currentThread());
        });
        Event event = Event.create(7);

        Thread worker = new Thread(() -> dispatcher.dispatch(event));
        worker.start();
        worker.join();
        // Robolectric holds work posted to the main looper until it is idled; before this call
        // received would still be empty.
        ShadowLooper.idleMainLooper();

        assertEquals(1, received.size());
        assertSame(event, received.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
