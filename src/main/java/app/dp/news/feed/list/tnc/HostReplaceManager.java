/*
 * Rewrites request URLs from a configured original host to its replacement host, as given by the
 * config's hostMap of original to replacement. filterUrl is called before a request, and
 * onNetError and onNetSuccess are called after it. Failures are counted per replacement host. Once
 * a replacement host reaches three failures, filterUrl leaves URLs unchanged and they keep the
 * original host. A success resets that count, and reset clears all counts.
 */
package app.dp.news.feed.list.tnc;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.dp.news.feed.list.util.Logger;
import app.net.tnc.sdk.core.config.HostReplaceConfig;

/**
 * [url:params:header] -----------------------> http.Client
 *     ^ (filterUrl)               |(onError/onSuccess)
 *     |                           v
 * [hostReplaceMap] <----[errorCountMap: 3次以下无成功]
 *     ^                           |
 *     |  more than 3              |
 *     +-----------<---------------+
 */
public class HostReplaceManager {


    /**
     * key为替换后的host，value为失败次数
     */
    public Map<String, Integer> failureCounts = new HashMap<>();


    /**
     * Returns this so the call can be chained.
     */
    public HostReplaceManager reset() {
        failureCounts.clear();
        return this;
    }


    /**
     * 如果配置里有该host，failureCount次数加1
     * - 如果没有host，不处理
     * - 如果已经有了，failureCount加1
     */
    public void onNetError(String host, HostReplaceConfig replaceConfig) {
        Logger.d("TNCReplaceManager", "onNetError", "host:", host);
        if (replaceConfig == null || TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> hostMap = replaceConfig.hostMap;
        // The host is matched against the map's values, which are the replacement hosts, so
        // failures on original hosts are never counted. containsValue scans the whole map.
        if (hostMap == null || !hostMap.containsValue(host)) {
            Logger.i("TNCReplaceManager", "onNetError", "host not in hostReplaceMap");
            return;
        }
        if (failureCounts.get(host) == null) {
            failureCounts.put(host, 1);
        } else {
            int currentFailNumber = failureCounts.get(host);
            failureCounts.put(host, currentFailNumber + 1);
        }

        Logger.d("TNCReplaceManager", "onNetError", "host error count", failureCounts.get(host));
    }

    /**
     * 如果配置里有该host，且没有超过3次，将host替换
     * - 如果没有host或host不等于target，不处理
     * - 如果已经有了，且超过3次，不处理
     * - 如果小于3次，host替换成target
     */
    public String filterUrl(String url, HostReplaceConfig replaceConfig) {
        Logger.d("TNCReplaceManager", "filterUrl", "TNC host: ", url);
        if (replaceConfig == null || TextUtils.isEmpty(url)) {
            // 如果没有hostReplaceMap配置 不处理
            Logger.i("TNCReplaceManager", "filterUrl", "TNC host ignore");
            return url;
        }

        //域名配置接口没必要替换host，直接筛除掉
        if (url.contains("/get_domains/v4")) {
            Logger.i("TNCReplaceManager", "filterUrl", "TNC host ignore");
            return url;
        }

        String protocol = null, host = null;
        try {
            URL tempURL = new URL(url);
            protocol = tempURL.getProtocol();
            host = tempURL.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A malformed URL leaves protocol null through the catch above, so it falls through here
        // and is returned unchanged, as are non-HTTP schemes.
        if (TextUtils.isEmpty(protocol)
                || (!"http".equals(protocol) && !"https".equals(protocol))
                || TextUtils.isEmpty(host)) {
            //这种方式获取不到host 那就是url错了 筛除出去
            Logger.i("TNCReplaceManager", "filterUrl", "TNC host is bad");
            return url;
        }
        //如果拿不到host配置 host不在配置中 直接返回
        Map<String, String> hostMap = replaceConfig.hostMap;
        if ((hostMap == null || !hostMap.containsKey(host))) {
            Logger.i("TNCReplaceManager", "filterUrl", "TNC host not match 1");
            return url;
        }

        String target = hostMap.get(host);
        if (TextUtils.isEmpty(target)) {
            Logger.i("TNCReplaceManager", "filterUrl", "TNC host not match 2");
            return url;
        }

        // This check runs only after hostMap has been confirmed non-null and to contain the host,
        // which isOverFailureLimit relies on.
        if (isOverFailureLimit(host, replaceConfig)) {//超过3次 就用原来的url 不用处理了
            Logger.i("TNCReplaceManager", "filterUrl", "TNC host number of failures over limit");
            return url;
        }

        Logger.d("TNCReplaceManager", "filterUrl", "match, origin:", url);
        String originPrefix = protocol + "://" + host;
        String targetPrefix = protocol + "://" + target;
        if (url.startsWith(originPrefix)) {
            url = url.replaceFirst(originPrefix, targetPrefix);
        }
        Logger.d("TNCReplaceManager", "filterUrl", "match, target:", url);
        return url;
    }

    /**
     * 如果host 在 hostReplaceMap里 failureCount = 0
     */
    public void onNetSuccess(String host) {
        Logger.d("TNCReplaceManager", "onNetSuccess", "host:", host);
        if (TextUtils.isEmpty(host)) {
            return;
        }

        String log;
        // Only hosts that onNetError has already counted are reset. The config is not consulted
        // here.
        if (failureCounts.containsKey(host)) {
            failureCounts.put(host, 0);
            log = "host error count reset";
        } else {
            log = "host not in hostReplaceMap";
        }
        Logger.i("TNCReplaceManager", "onNetSuccess", log);
    }

    /**
     * 是否超过限制次数
     *
     * @param replaceConfig replaceConfig
     * @return 是否超过限制次数
     */
    public final boolean isOverFailureLimit(String host, HostReplaceConfig replaceConfig) {
        // The count is looked up by replacement host, matching how onNetError records it. Three or
        // more failures returns true, and a host never counted returns false.
        String targetName = replaceConfig.hostMap.get(host);
        if (failureCounts.get(targetName) == null) {
            return false;
        }
        return failureCounts.get(targetName) >= 3;
    }
}
