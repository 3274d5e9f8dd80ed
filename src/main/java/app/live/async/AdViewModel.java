package app.live.async;

/**
 * One background request: run() does the work on the executor and hands the value or the failure
 * to the listener set by load().
 */
public abstract class AdViewModel<T> implements Runnable {
    public Listener<T> listener;

    public void load(Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Does the request and returns its value.
     */
    public abstract T call() throws Exception;

    @Override
    public void run() {
        T data = null;
        Throwable error = null;
        try {
            data = call();
        } catch (Throwable e) {
            error = e;
        }
        if (listener != null) {
            listener.onResult(data, error);
        }
    }

    public interface Listener<T> {
        void onResult(T data, Throwable throwable);
    }
}
