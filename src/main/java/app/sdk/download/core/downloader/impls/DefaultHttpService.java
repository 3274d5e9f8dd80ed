/*
 * Runs a GET request through OkHttpResponse and returns the response still open.
 */
package app.sdk.download.core.downloader.impls;

import java.io.IOException;
import java.util.List;

import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.network.NetStatusHelper;
import app.sdk.download.core.downloader.network.NetworkResponse;

/**
 * The default network library for GET: OkHttp.
 */
public class DefaultHttpService implements NetStatusHelper {
    @Override
    public NetworkResponse downloadWithConnection(int contentLen, String url, List<HttpHeader> headers) throws IOException {
        // Unlike the HEAD path, nothing is closed here: the caller reads the body and must call
        // close to release the connection.
        return OkHttpResponse.execute("GET", url, headers);
    }
}
