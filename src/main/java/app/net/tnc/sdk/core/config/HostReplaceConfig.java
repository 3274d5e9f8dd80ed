package app.net.tnc.sdk.core.config;

/**
 * Thresholds of failed requests (exceptions) and of error responses, by count, by distinct URL and
 * by distinct host, that make the error strategy ask for a new config.
 */
public class HostReplaceConfig {
    public int errorCountThreshold;
    public int errorUrlThreshold;
    public int errorHostThreshold;
    public int responseErrorCountThreshold;
    public int responseErrorUrlThreshold;
    public int responseErrorHostThreshold;
}
