package app.net.tnc.sdk.core.config;

import java.util.Map;

/**
 * The network config: which hosts stand in for which (hostMap, original to replacement), whether the
 * local error detection and the probe header are on, and the thresholds of failed requests (exceptions) and of error responses, by count, by distinct URL and
 * by distinct host, that make the error strategy ask for a new config.
 */
public class HostReplaceConfig {
    public Map<String, String> hostMap;
    public boolean localEnable;
    public boolean probeEnable;
    public int errorCountThreshold;
    public int errorUrlThreshold;
    public int errorHostThreshold;
    public int responseErrorCountThreshold;
    public int responseErrorUrlThreshold;
    public int responseErrorHostThreshold;
}
