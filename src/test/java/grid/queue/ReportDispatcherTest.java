/*
 * Checks that the ReportDispatcher singleton hands an enqueued TimedQueueItem to a registered
 * consumer once the main looper runs, and that after unregister no further item arrives.
 */
package grid.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReportDispatcherTest {

    @Test
    public void enqueuedItemReachesRegisteredConsumersThenLeavesTheQueue() {
        final List<TimedQueueItem> got = new ArrayList<>();
        QueueConsumer consumer = new QueueConsumer() {
            @Override
            public void consume(TimedQueueItem item) {
                got.add(item);
            }
        };
        ReportDispatcher.getInstance().register(consumer);
        TimedQueueItem item = new TimedQueueItem();
        item.enqueue();
        // Delivery waits for the looper, so the item is still queued at this point.
        assertTrue(item.isInQueue());
        ShadowLooper.idleMainLooper();
        ReportDispatcher.getInstance().unregister(consumer);
        // This second item is enqueued after unregister, which is why got ends with one item.
        new TimedQueueItem().enqueue();
        ShadowLooper.idleMainLooper();

        assertEquals(1, got.size());
        assertFalse(item.isInQueue());
        // Leaving the queue records a time no earlier than the enqueue time.
        assertTrue(item.dequeueTime >= item.enqueueTime);
    }
}
