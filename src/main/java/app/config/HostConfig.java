package app.config;

/**
 * The API host chosen at run time; empty means the built-in default host.
 */
public final class HostConfig {
    public static final HostConfig INSTANCE = new HostConfig();

    private volatile String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
