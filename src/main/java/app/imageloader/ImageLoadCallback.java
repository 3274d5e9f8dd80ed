/*
 * Receives either a typed result or an error code, reason and throwable.
 */
package app.imageloader;

public interface ImageLoadCallback<T> {
    void onSuccess(ImageResult<T> result);
    void onFailed(int errorCode, String reason, Throwable throwable);
}
