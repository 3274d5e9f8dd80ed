package app.net.tnc.sdk.core.response;

import java.util.Map;

/**
 * A response's headers as the strategies read them.
 */
public class NetResponse {
    private final Map<String, String> headers;

    public NetResponse(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Returns defaultValue when the response has no such header.
     */
    public String getHeader(String name, String defaultValue) {
        String value = headers == null ? null : headers.get(name);
        return value != null ? value : defaultValue;
    }
}
