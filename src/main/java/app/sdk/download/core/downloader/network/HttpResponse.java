package app.sdk.download.core.downloader.network;

import java.io.IOException;

/**
 * A response's status and headers.
 */
public interface HttpResponse {
    int getResponseCode() throws IOException;

    String getHeader(String name);
}
