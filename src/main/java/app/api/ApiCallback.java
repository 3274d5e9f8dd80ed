/*
 * Result contract for asynchronous requests: success with data, or error with code, message and
 * data.
 */
package app.api;

public interface ApiCallback<T> {
    void onSuccess(T data);
    void onError(int code, String msg, T data);
}
