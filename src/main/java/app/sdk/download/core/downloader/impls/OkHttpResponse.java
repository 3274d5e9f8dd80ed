/*
 * Wraps an OkHttp Response behind NetworkResponse. execute builds a request from the method and
 * headers and runs it synchronously on the engine's shared client. Every getter then reads
 * straight from the wrapped response.
 */
package app.sdk.download.core.downloader.impls;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.network.NetworkResponse;
import app.download.api.DownloadEngine;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A response of the engine's OkHttp client.
 */
public class OkHttpResponse implements NetworkResponse {
    private final Response response;

    OkHttpResponse(Response response) {
        this.response = response;
    }

    /** Runs the request (GET or HEAD) with the headers. */
    static OkHttpResponse execute(String method, String url, List<HttpHeader> headers) throws IOException {
        // GET and HEAD must have a null body. OkHttp throws IllegalArgumentException for a method
        // that requires a body.
        Request.Builder request = new Request.Builder().url(url).method(method, null);
        if (headers != null) {
            for (HttpHeader header : headers) {
                // addHeader keeps duplicates, so two HttpHeaders with the same name are both sent.
                request.addHeader(header.name, header.value);
            }
        }
        // This blocks the calling thread and throws IOException on network failure. A 404 or 500
        // still comes back as a normal response.
        return new OkHttpResponse(DownloadEngine.getOkHttpClient().newCall(request.build()).execute());
    }

    @Override
    public int getResponseCode() {
        return response.code();
    }

    @Override
    public String getHeader(String name) {
        // Returns the last value sent under that name, or null when the header is absent.
        return response.header(name);
    }

    @Override
    public InputStream getInputStream() {
        return response.body().byteStream();
    }

    @Override
    public void close() {
        // Releases the connection, after which the body stream can no longer be read.
        response.close();
    }
}
