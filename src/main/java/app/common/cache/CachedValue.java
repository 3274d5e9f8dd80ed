package app.common.cache;

/**
 * A value kept for a fixed time: {@link #get} gives null once that time has passed since {@link #set}.
 */
public final class CachedValue<T> {
    private final long ttlMillis;
    private T value;
    private long setAt;

    public CachedValue(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public synchronized T get() {
        return System.currentTimeMillis() - setAt < ttlMillis ? value : null;
    }

    public synchronized void set(T value) {
        this.value = value;
        this.setAt = System.currentTimeMillis();
    }
}
