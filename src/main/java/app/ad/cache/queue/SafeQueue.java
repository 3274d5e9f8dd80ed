/*
 * Wraps a ConcurrentLinkedQueue so items can be shared between threads. push and offer both append
 * at the tail, and take removes from the head, returning null when the queue is empty.
 */
package app.ad.cache.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SafeQueue<T> {
    public final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();

    public final void push(T item) {
        queue.add(item);
    }
    public final boolean removeItem(T item) {
        return queue.remove(item);
    }
    public final void offer(T item) {
        queue.add(item);
    }

    public final int size() {
        return queue.size();
    }

    public final T take() {
        return queue.poll();
    }
}
