/*
 * Builds one JSON log per request and hands it to the engine's download logger as a success or a
 * failure.
 */
package app.sdk.download.core.downloader.monitor;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.headers.DownloadTask;
import app.download.api.DownloadEngine;
import app.sdk.download.core.downloader.network.HttpResponse;

/**
 * Reports each request (its method, net library, time and outcome) to the engine's download logger.
 */
public class Monitor {
    public static void report(HttpResponse response, String url, String hostIp, long time, String method, int netLib, Exception error, DownloadTask task) {
        JSONObject log = new JSONObject();
        try {
            // A null url, hostIp or method leaves that key out of the log.
            log.put("url", url).put("host_ip", hostIp).put("time", time).put("method", method).put("net_lib", netLib);
            // getResponseCode may throw IOException. The catch then skips status_code and error,
            // but the log is still sent.
            if (response != null) {
                log.put("status_code", response.getResponseCode());
            }
            if (error != null) {
                log.put("error", String.valueOf(error));
            }
        } catch (JSONException | java.io.IOException ignored) {
        }
        // Success needs a response and no error; the status code is not checked. A 500 with no
        // error counts as success, while a response with an error, or neither, counts as failure.
        if (response != null && error == null) {
            DownloadEngine.getOrCreateDownloadLogger().onSuccess(0, "download_request", log);
        } else {
            DownloadEngine.getOrCreateDownloadLogger().onFailure(0, "download_request", log);
        }
    }
}
