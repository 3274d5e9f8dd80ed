/*
 * A queue message that records when it enters and leaves a queue; enqueue stamps the time and
 * hands the item to the shared ReportDispatcher.
 */
package grid.queue;

import java.util.Locale;

/**
 * 含有时间信息的队列消息
 */
public class TimedQueueItem {
    /** 是否在队列中 */
    public boolean inQueue = true;

    /** 入队时间（毫秒时间戳，为0表示未入队） */
    public long enqueueTime = 0;

    /** 出队时间（毫秒时间戳，为0表示未出队） */
    public long dequeueTime = 0;

    /**
     * 标记为出队
     */
    public void markDequeued() {
        // Only the first call sets the time; later calls keep it.
        if (dequeueTime == 0) {
            dequeueTime = System.currentTimeMillis();
        }
    }

    /**
     * 是否在队列中
     */
    public boolean isInQueue() {
        return inQueue;
    }

    public void enqueue(){
        inQueue = true;
        enqueueTime = System.currentTimeMillis();
        ReportDispatcher.getInstance().enqueue(this);
    }

    @Override
    public String toString() {
        // Before dequeue, dequeueTime is 0, so the value is negative; an item enqueued at 1000 and
        // dequeued at 1250 prints "(:IN-QUEUE 250)".
        return String.format(Locale.getDefault(),
                "(:IN-QUEUE %d)",
                dequeueTime - enqueueTime);
    }
}
