package app.imageloader.net;

/**
 * What the network answered besides the body: the status code and the body length.
 */
public class NetExtra {
    public int code;
    public long contentLength;

    public NetExtra(int code, long contentLength) {
        this.code = code;
        this.contentLength = contentLength;
    }
}
