package app.sdk.download.core.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/**
 * A response with its body.
 */
public interface NetworkResponse extends HttpResponse {
    InputStream getInputStream() throws IOException;

    void close();
}
