/*
 * Builds a LiveRequest for each live endpoint from a fresh parameter map, and supplies the shared
 * parameters and headers that each LiveRequest reads in its constructor. Shared values come from
 * the app info and context held by LivePlayerManager. They are read again on each call, so every
 * request carries a new request id and the current network type and carrier.
 */
package app.live.request;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.live.sdk.player.AdEventHub;
import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.NetworkUtils;

public class LiveRequestFactory {
    public static LiveRequest buildNewProviderRequest(String author) {
        Map<String, String> params = new HashMap<>();
        params.put("author", author);

        LiveRequest request = new LiveRequest(LiveUrl.GET_NEW_PROVIDER.getUrl(), params);

        return request;
    }

    public static LiveRequest buildStartPlayRequest(String author, int playStyle, String expTag, String extraParams) {
        Map<String, String> params = new HashMap<>();
        params.put("author", author);
        // The play style is sent as decimal text, so 2 becomes "2".
        params.put("source", String.valueOf(playStyle));
        // expTag and reason are optional and left out entirely when null or empty, rather than
        // sent blank.
        if (!TextUtils.isEmpty(expTag)) {
            params.put("expTag", expTag);
        }
        if (!TextUtils.isEmpty(extraParams)) {
            params.put("reason", extraParams);
        }

        LiveRequest request = new LiveRequest(LiveUrl.START_PLAY.getUrl(), params);
        return request;
    }

    public static LiveRequest buildEndSummaryRequest(String liveStreamId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveStreamId", liveStreamId);

        LiveRequest request = new LiveRequest(LiveUrl.GET_END_SUMMARY.getUrl(), params);
        return request;
    }

    public static LiveRequest buildWatchingUsersRequest(String liveStreamId, int sequenceId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveStreamId", liveStreamId);
        params.put("sequenceId", String.valueOf(sequenceId));

        LiveRequest request = new LiveRequest(LiveUrl.GET_WATCHING_USERS.getUrl(), params);
        return request;
    }

    public static LiveRequest buildStopLiveRequest(String liveStreamId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveStreamId", liveStreamId);
        LiveRequest request = new LiveRequest(LiveUrl.STOP_LIVE_PLAY.getUrl(), params);
        return request;
    }

    public static LiveRequest buildPlayUrlRequest(String liveStreamId) {
        Map<String, String> params = new HashMap<>();
        params.put("author", liveStreamId);
        LiveRequest request = new LiveRequest(LiveUrl.GET_PLAY_URL.getUrl(), params);
        return request;
    }

    public static Map<String, String> commonParams() {
        // The app info is used without a null check, so LivePlayerManager must hold one before any
        // request is built.
        AppInfo appInfo = LivePlayerManager.getInstance().getAppInfo();

        Map<String, String> map = new HashMap<>();
        map.put("appver", appInfo.getAppVersion());
        map.put("lat", appInfo.getLat());
        map.put("lon", appInfo.getLon());
        map.put("sys", appInfo.getSys());
        map.put("ver", appInfo.getVersion());
        map.put("did", appInfo.getDid());

        map.put("country_code", appInfo.getCountryCode());
        map.put("language", appInfo.getLanguage());
        map.put("kpn", appInfo.getKpn());
        map.put("appId", appInfo.getAppId());
        map.put("kpf", appInfo.getKpf());
        // Only egid passes through AdEventHub.encode; the other fields are sent as stored.
        map.put("egid", AdEventHub.encode(appInfo.getEgid()));
        map.put("biz", appInfo.getBiz());
        Context context = LivePlayerManager.getInstance().getContext();
        // Network type and carrier are looked up on each call, so they reflect the connection at
        // the time the request is built.
        map.put("net", NetworkUtils.getNetworkTypeName(context));
        map.put("isp", getIspName(context));
        return map;
    }

    public static Map<String, String> commonHeaders() {
        AppInfo appInfo = LivePlayerManager.getInstance().getAppInfo();

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", appInfo.getLanguage());
        headers.put("Connection", "keep-alive");
        headers.put("REQUESTID", generateRequestId());
        String cookie = buildCookie(appInfo.getCookieToken());
        // The Cookie header is only added when a cookie token exists; otherwise no Cookie is sent.
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }


        return headers;
    }

    public static String getIspName(Context context) {
        // The carrier name is only queried while a network is connected; otherwise isp is sent as
        // an empty string.
        if (NetworkUtils.isNetworkConnected(context)) {
            return NetworkUtils.getCarrierName(context);
        }
        return "";
    }

    public static String buildCookie(String cookieToken) {
        if (TextUtils.isEmpty(cookieToken)) {
            return "";
        }
        // The map holds a single token entry; each entry is written as key=value; and the final
        // semicolon is then removed.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("token", cookieToken);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> stringStringEntry : cookies.entrySet()) {
            sb.append(stringStringEntry.getKey()).append('=').append(stringStringEntry.getValue()).append(';');
        }
        // The early return keeps sb non-empty here; token abc gives token=abc instead of
        // token=abc;.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static String generateRequestId() {
        // Current epoch milliseconds followed by a random 0 to 99999 padded to five digits, so
        // 1000 and 42 give 100000042.
        return "" + System.currentTimeMillis() + new DecimalFormat("00000").format(new Random().nextInt(100000));
    }

}
