/*
 * Issues a GET request and returns the response with its open body. DefaultHttpService implements
 * it with OkHttp.
 */
package app.sdk.download.core.downloader.network;

import java.io.IOException;
import java.util.List;

import app.sdk.download.core.downloader.model.HttpHeader;

/**
 * A network library's GET request.
 */
public interface NetStatusHelper {
    NetworkResponse downloadWithConnection(int contentLen, String url, List<HttpHeader> headers) throws IOException;
}
