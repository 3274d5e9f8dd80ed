/*
 * Counts failed requests and error responses, along with how many distinct URLs and hosts they
 * hit. It fires a trigger once the count, the URLs and the hosts all reach the HostReplaceConfig
 * thresholds. onError and onResponse feed the counters, and a 2xx or 3xx response clears them and
 * re-arms the force flag. triggerTnc reports, clears and disarms, so only the first trigger after
 * a success is forced.
 */
package app.net.strategy;

import java.util.HashMap;

import app.net.tnc.sdk.core.config.HostReplaceConfig;
import app.net.tnc.sdk.core.context.AppContext;
import app.log.Logger;

public class NetErrorStrategy extends BaseStrategy {
    public int errorCount = 0;
    /**
     * The maps serve as sets: the value is always 0, and size() gives the number of distinct URLs
     * or hosts.
     */
    public HashMap<String, Integer> errorUrls = new HashMap<>();
    public HashMap<String, Integer> errorHosts = new HashMap<>();
    public int responseErrorCount = 0;
    public HashMap<String, Integer> responseErrorUrls = new HashMap<>();
    public HashMap<String, Integer> responseErrorHosts = new HashMap<>();
    /**
     * True until a trigger fires; it is passed as forceSync and only a successful response sets it
     * back to true.
     */
    public boolean armed = true;

    public NetErrorStrategy(AppContext config) {
        super(config);
    }

    public final void triggerTnc() {
        Logger.d("NetErrorStrategy", "triggerTNC: strategy trigger focus: " + armed);
        notifyListener(armed);
        resetState();
        armed = false;

    }

    public final void resetState() {
        Logger.d("NetErrorStrategy", "resetTNCControlState: reset data");
        // The maps grow only when a count grows, so when both counts are zero every map is already
        // empty.
        if (errorCount > 0 || responseErrorCount > 0) {
            errorCount = 0;
            errorUrls.clear();
            errorHosts.clear();

            responseErrorCount = 0;
            responseErrorUrls.clear();
            responseErrorHosts.clear();
        }
    }


    public void onResponse(

            int code,
            String url,
            String host,
            HostReplaceConfig config
    ) {
        // A code of zero or below leaves every counter untouched.
        if (code > 0) {
            if (code >= 200 && code < 400) {
                Logger.d("NetErrorStrategy", "onResponse: success");
                resetState();
                armed = true;
            } else {
                responseErrorCount++;
                responseErrorUrls.put(url, 0);
                responseErrorHosts.put(host, 0);
                Logger.d("NetErrorStrategy", "onResponse: net error mReqToCnt:" + errorCount);
                // All three must hold; for example, thresholds 3, 2 and 2 need three error
                // responses spread over at least two URLs and two hosts.
                if (
                        (responseErrorCount >= config.responseErrorCountThreshold) &&
                                (responseErrorUrls.size() >= config.responseErrorUrlThreshold) &&
                                (responseErrorHosts.size() >= config.responseErrorHostThreshold)
                ) {
                    triggerTnc();
                }
            }
        }
    }

    public void onError(
            String url,
            String host,
            HostReplaceConfig config
    ) {
        errorCount++;
        errorUrls.put(url, 0);
        errorHosts.put(host, 0);
        Logger.d("NetErrorStrategy", "onError: net error  mReqToCnt:" + errorCount);
        if (
                (errorCount >= config.errorCountThreshold) &&
                        (errorUrls.size() >= config.errorUrlThreshold) &&
                        (errorHosts.size() >= config.errorHostThreshold)
        ) {
            triggerTnc();
        }
    }
}
