package app.lib.ad.callback;

/**
 * Receives the result of an ad or ad-gated step.
 */
public interface AdResultConsumer<T> {
    void accept(T result);
}
