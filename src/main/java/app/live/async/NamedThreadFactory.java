/*
 * Creates worker threads for the pool, each non-daemon and in the creating thread's group, named
 * with a counter that starts at 1: the first is SdkLiveThreadPool-thread-1, the next ends in 2.
 */
package app.live.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber;
    public final ThreadGroup group;

    public NamedThreadFactory() {
        this.threadNumber = new AtomicInteger(1);
        this.group = Thread.currentThread().getThreadGroup();
    }

    @Override
    public Thread newThread(Runnable r) {
        String threadName = "SdkLiveThreadPool-thread-" + threadNumber.getAndIncrement();
        Thread thread = new Thread(group, r, threadName);
        thread.setDaemon(false);
        return thread;
    }
}
