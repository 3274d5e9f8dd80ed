package app.api;

import android.net.Uri;

import app.config.HostConfig;

public class ApiUrls {

    /**
     * A null or empty configured host falls back to the setting feed.host, else the built-in default host.
     */
    public static String baseUrl() {
        String dyUrl = HostConfig.INSTANCE.getHost();
        if (dyUrl == null || dyUrl.length() <= 0)
            return System.getProperty("feed.host", "https://mercury-sdk.snssdk.com");
        return dyUrl;
    }

    /**
     * item_action
     */
    public static String itemActionUrl() {
        return baseUrl() + "/data/stream/item_action/v1/";
    }

    /**
     * video model
     */
    public static String videoModelUrl() {
        return baseUrl() + "/data/video/model/v1/";
    }

    /**
     * 广告分区
     */
    public static String adSiteConfigUrl() {
        return baseUrl() + "/config/ad_site/v3/";
    }

    /**
     * 注册账号
     */
    public static String registerUrl() {
        return baseUrl() + "/access_token/register/wap/v4/";
    }

    /**
     * 获取数据流
     */
    public static String streamUrl() {
        return baseUrl() + "/data/stream/v3/";
    }

    public static String streamConfigUrl() {
        // Unlike the other paths, this one has no trailing slash.
        return baseUrl() + "/config/stream/v1";
    }

    /**
     * The comment page; the first %s takes a group id and the second a source value, filled by
     * ApiClient.formatLink.
     */
    public static String commentUrlTemplate() {
        return baseUrl() + "/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }

    /**
     * 获取相关内容
     */
    public static String relatedUrl() {
        // Still a format string; both %s placeholders must be filled by the caller.
        return baseUrl() + "/data/stream/related/v1/%s/%s/";
    }

    /**
     * 获取文章信息
     */
    public static String articleInfoUrl() {
        return baseUrl() + "/data/stream/article/info/v4/";
    }

    public static String feedbackUrl() {
        return baseUrl() + "/feedback/report/commit";
    }

    /**
     * Appends startTime as the current epoch milliseconds only when the text "startTime=" is
     * absent anywhere in the URL, so an existing value is never replaced.
     */
    public static String withStartTime(String url) {
        // start time.
        Uri uri = Uri.parse(url);
        if (!uri.toString().contains("startTime="))
            uri = uri.buildUpon().appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis())).build();
        return uri.toString();
    }
}
