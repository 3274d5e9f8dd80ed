/*
 * Performs a network request and returns a response typed by T.
 */
package app.imageloader;

import app.imageloader.net.NetRequest;
import app.imageloader.net.NetResponse;

public interface ImageRequestFactory<T> {
    NetResponse<T> call(NetRequest request);

}
