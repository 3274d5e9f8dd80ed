/*
 * Callback that receives timed queue items one at a time.
 */
package grid.queue;

/**
 * 队列消息收集器
 */
public interface QueueConsumer {
    void consume(TimedQueueItem item);
}
