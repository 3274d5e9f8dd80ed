package app.ad.callback;

/**
 * Receives an ad call's end status.
 */
public interface AdCallback<T> {
    void onResult(T status);
}
