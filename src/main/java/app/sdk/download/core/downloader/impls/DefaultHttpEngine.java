/*
 * Sends a HEAD request through OkHttpResponse and closes the response before returning it.
 */
package app.sdk.download.core.downloader.impls;

import java.io.IOException;
import java.util.List;

import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.network.HttpEngine;
import app.sdk.download.core.downloader.network.HttpResponse;

/**
 * The default network library for HEAD: OkHttp.
 */
public class DefaultHttpEngine implements HttpEngine {
    @Override
    public HttpResponse doHead(String url, List<HttpHeader> headers) throws IOException {
        OkHttpResponse response = OkHttpResponse.execute("HEAD", url, headers);
        // Closing releases the connection. Status and headers stay readable on the Response
        // object, but the body stream must not be read afterwards.
        response.close();
        return response;
    }
}
