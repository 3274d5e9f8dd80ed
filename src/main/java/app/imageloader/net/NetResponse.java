package app.imageloader.net;

import java.util.Map;

/**
 * The answer to a NetRequest: the body, the headers and the extra details.
 */
public class NetResponse<T> {
    public T data;
    public Map<String, String> headers;
    public NetExtra extra;

    public NetResponse(T data, Map<String, String> headers, NetExtra extra) {
        this.data = data;
        this.headers = headers;
        this.extra = extra;
    }
}
