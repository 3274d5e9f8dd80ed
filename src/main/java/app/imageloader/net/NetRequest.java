package app.imageloader.net;

/**
 * One network request for an image: its URL.
 */
public class NetRequest {
    public final String url;

    public NetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
