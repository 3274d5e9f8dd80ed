/*
 * Singleton that delivers queued items to its registered consumers on the main thread. dispatch
 * only calls the item's own enqueue. enqueue posts one main-looper task per item, which hands the
 * item to each consumer in turn and then marks it out of the queue. The add/remove Consumer and
 * Listener methods are aliases of register and unregister.
 */
package grid.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 队列消息分发器：入队的消息在主线程依次交给已注册的收集器，然后标记为出队
 */
public final class ReportDispatcher {
    private static final ReportDispatcher INSTANCE = new ReportDispatcher();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a consumer that registers or unregisters during delivery does not disturb
     * the loop that is running.
     */
    private final List<QueueConsumer> consumers = new CopyOnWriteArrayList<>();

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public void enqueue(final TimedQueueItem item) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (QueueConsumer consumer : consumers) {
                    consumer.consume(item);
                }
                // These run only after every consumer has seen the item.
                item.inQueue = false;
                item.markDequeued();
            }
        });
    }

    public void dispatch(TimedQueueItem item) {
        item.enqueue();
    }

    public void register(QueueConsumer consumer) {
        // Null is ignored, and so is a consumer already in the list, so each consumer gets an item
        // once.
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer);
        }
    }

    public void unregister(QueueConsumer consumer) {
        consumers.remove(consumer);
    }

    public void addConsumer(QueueConsumer consumer) {
        register(consumer);
    }

    public void removeConsumer(QueueConsumer consumer) {
        unregister(consumer);
    }

    public void addListener(QueueConsumer consumer) {
        register(consumer);
    }

    public void removeListener(QueueConsumer consumer) {
        unregister(consumer);
    }
}
