/*
 * Issues a HEAD request with the given headers and returns its status and headers.
 * DefaultHttpEngine implements it with OkHttp.
 */
package app.sdk.download.core.downloader.network;

import java.io.IOException;
import java.util.List;

import app.sdk.download.core.downloader.model.HttpHeader;

/**
 * A network library's HEAD request.
 */
public interface HttpEngine {
    HttpResponse doHead(String url, List<HttpHeader> headers) throws IOException;
}
