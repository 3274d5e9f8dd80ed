/*
 * An immutable name/value pair that OkHttpResponse.execute adds to a request as one header.
 */
package app.sdk.download.core.downloader.model;

/**
 * One request header.
 */
public class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
