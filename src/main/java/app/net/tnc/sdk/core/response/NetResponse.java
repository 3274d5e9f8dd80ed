package app.net.tnc.sdk.core.response;

import java.util.Map;

/**
 * A response's headers and status as the strategies read them.
 */
public class NetResponse {
    private final Map<String, String> headers;
    private final int statusCode;

    public NetResponse(Map<String, String> headers) {
        this(headers, 200);
    }

    public NetResponse(Map<String, String> headers, int statusCode) {
        this.headers = headers;
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns defaultValue when the response has no such header.
     */
    public String getHeader(String name, String defaultValue) {
        String value = headers == null ? null : headers.get(name);
        return value != null ? value : defaultValue;
    }
}
