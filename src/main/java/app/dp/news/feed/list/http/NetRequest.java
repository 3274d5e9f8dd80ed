package app.dp.news.feed.list.http;

/** A request as the network config sees it: its url and the address it connected to. */
public class NetRequest {
    private final String url;
    private final String ip;

    public NetRequest(String url, String ip) {
        this.url = url;
        this.ip = ip;
    }

    public String getUrl() {
        return url;
    }

    public String getIp() {
        return ip;
    }
}
