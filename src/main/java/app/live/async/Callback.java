/*
 * Receives an asynchronous outcome: either a result value or the failure cause.
 */
package app.live.async;

public interface Callback<T> {

    void onSuccess(T data);

    void onFailure(Throwable e);
}
