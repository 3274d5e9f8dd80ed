/*
 * Keeps a remote domain configuration up to date. refresh posts a request to a main-thread
 * Handler, and doRefresh decides whether to start a fetch. tryNextServer then runs on one
 * background thread and queries each config server in turn until one returns JSON whose message is
 * "success". The outcome comes back to the Handler as REFRESH_SUCCESS or REFRESH_FAILURE, so
 * handleSuccess and handleFailure update refreshing, failureCount and lastRefreshTime on the main
 * thread. A failure schedules up to three delayed retries, and a success hands the JSON to the
 * callback.
 */
package app.dp.news.feed.list.tnc;

import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.dp.news.feed.list.util.Logger;
import app.dp.news.feed.list.util.NetworkUtils;
import app.dp.news.feed.list.util.UrlRequest;
import app.dp.news.feed.list.fetch.DefaultFetcher;
import app.net.tnc.sdk.core.context.AppContext;
import app.dp.news.feed.list.api.DomainFetcher;
import app.dp.news.feed.list.listener.ConfigCallback;

import org.json.JSONObject;

public class ConfigRefreshManager {
    public AppContext config;
    public ConfigCallback callback;
    public DomainFetcher domainFetcher;

    public DomainFetcher defaultFetcher;
    /**
     * Minimum gap between non-forced refreshes, measured from lastRefreshTime. Within this class
     * only handleSuccess sets lastRefreshTime, so it stays 0 until the first success.
     */
    private static final long INTERVAL_TIME = 3 * 60 * 1000; // 3 min
    public long lastRefreshTime;

    /**
     * Set true in doRefresh before the task is submitted and cleared by handleSuccess or
     * handleFailure, so a second fetch cannot start while one is in flight.
     */
    public boolean refreshing;

    public ExecutorService executor;

    private static final int DO_INTERNAL = 1;
    private static final int DO_FOCUS_INTERNAL = 2;


    private static final int REFRESH_SUCCESS = 3;
    private static final int REFRESH_FAILURE = 4;

    private static final int RETRY_FREQUENCY = 3;
    public int failureCount = 0;

    /**
     * Bound to the main looper, so refresh requests and fetch results are handled on one thread.
     * The worker never writes the state fields; it only posts result messages here.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DO_INTERNAL:
                    doRefresh(false);
                    break;
                case DO_FOCUS_INTERNAL:
                    doRefresh(true);
                    break;
                case REFRESH_SUCCESS:
                    handleSuccess((JSONObject) msg.obj);
                    break;
                case REFRESH_FAILURE:
                    handleFailure();
                    break;
            }
        }
    };

    public final void handleSuccess(JSONObject obj) {
        Logger.i("TNCConfigRefreshManager", "innerRefreshConfigSuccess", "success");
        if (callback != null) {
            callback.onSuccess(obj);
        }
        lastRefreshTime = System.currentTimeMillis();
        failureCount = 0;
        refreshing = false;
    }

    public final void handleFailure() {
        Logger.i("TNCConfigRefreshManager", "innerRefreshConfigFailure", "failure");
        // Trace: failureCount goes 0→1, 1→2 and 2→3, and each step queues a non-forced refresh
        // three minutes later. A fourth consecutive failure finds 3 and stops retrying.
        // handleSuccess resets the count to 0.
        if (failureCount < RETRY_FREQUENCY) {
            failureCount++;
            Logger.i("TNCConfigRefreshManager", "innerRefreshConfigFailure", "schedule refresh again after 3 minutes");
            //失败后3分钟 再轮询一次，最多三次
            handler.sendEmptyMessageDelayed(DO_INTERNAL, 3 * 60 * 1000);
        } else {
            Logger.i("TNCConfigRefreshManager", "innerRefreshConfigFailure", "retry refresh over times");
        }
        refreshing = false;
    }

    public static class ConfigThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AppConfigRefreshThread") {
                @Override
                public void run() {
                    // Priority is lowered inside run, so it applies to the worker thread itself
                    // and not to the thread that calls newThread.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    super.run();
                }
            };
            return thread;
        }
    }

    /**
     * Created lazily with a single worker, so fetch chains run one after another.
     */
    public final ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new ConfigThreadFactory());
        }
        return executor;
    }


    /**
     * Removes only queued refresh requests, including a retry queued by handleFailure. Pending
     * result messages stay queued, so an in-flight fetch still clears refreshing.
     */
    public final void cancelMessages() {
        handler.removeMessages(DO_INTERNAL);
        handler.removeMessages(DO_FOCUS_INTERNAL);
    }

    public ConfigRefreshManager(AppContext context) {
        this.config = context;
        this.defaultFetcher = new DefaultFetcher();
        this.refreshing = false;
    }

    /**
     * Checks run in order: a fetch already running, then connectivity, then an empty server list.
     * The first check that matches is logged and ends the call. isFocus skips only the interval
     * check. Example: a non-forced call two minutes after a success is ignored, while the same
     * call at four minutes starts a fetch.
     */
    public final void doRefresh(final boolean isFocus) {
        String ignoreReason = null;
        if (refreshing) {
            ignoreReason = "config refreshing";
        } else if (!NetworkUtils.isNetworkAvailable(config.getContext())) {
            ignoreReason = " network bad";
        } else {
            final String[] configServers = config.getConfigServices();
            if (configServers == null || configServers.length == 0) {
                ignoreReason = "configServices is empty";
            } else {
                long now = System.currentTimeMillis();
                if (isFocus || now - lastRefreshTime > INTERVAL_TIME) {
                    refreshing = true;
                    getExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            // The server list is read again on the worker thread, and the chain
                            // starts at index 0.
                            tryNextServer(config.getConfigServices(), 0);
                        }
                    });
                } else {
                    ignoreReason = "Less than 3 minutes since last update";
                }
            }
        }
        if (ignoreReason != null) {
            Logger.i("TNCConfigRefreshManager", "innerRefreshConfig", ignoreReason);
        }
    }

    /**
     * 获取domain的url
     *
     * @return domain的url
     */
    public final String buildUrl(String domain) {
        // Location parameters are added only when the Address has both coordinates, and city only
        // when the locality is non-empty.
        AppContext config = this.config;
        Address location = config.getAddress(config.getContext());
        UrlRequest builder = new UrlRequest("https://" + domain + "/get_domains/v4/");
        if (location != null && location.hasLatitude() && location.hasLongitude()) {
            builder.addParam("latitude", location.getLatitude());
            builder.addParam("longitude", location.getLongitude());
            String city = location.getLocality();
            if (!TextUtils.isEmpty(city)) {
                builder.addParam("city", Uri.encode(city));
            }
        }

        try {
            // Before Lollipop only CPU_ABI exists; later releases list the preferred ABI first.
            // Any Throwable here just leaves out the abi parameter.
            String abi = (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0]);
            builder.addParam("abi", abi);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // SDK apps send their id and version under different parameter names, while the values
        // come from the same getters.
        builder.addParam(config.isSdkApp() ? "sdk_app_id" : "aid", config.getAppId());
        builder.addParam(config.isSdkApp() ? "sdk_version" : "version_code", config.getVersionCode());

        builder.addParam("device_platform", "android");
        builder.addParam("channel", config.getChannel());
        builder.addParam("custom_info_1", config.getCustomInfo());

        builder.addParam("ad_tnc_version_code", 1);

        Logger.d("TNCConfigRefreshManager", "buildUrl", "result url:", builder);
        return builder.toString();
    }


    /**
     * 尝试下一个服务器
     *
     * @param configServers 服务器数组
     * @param index         当前轮训顺序
     */
    public final void tryNextServer(String[] configServers, int index) {
        // Going past the last index means every server failed, so the chain posts a single
        // REFRESH_FAILURE. For example, with three servers the chain ends here at index 3.
        if (configServers == null || configServers.length <= index) {
            handler.sendEmptyMessage(REFRESH_FAILURE);
            Logger.i("TNCConfigRefreshManager", "getDomainInternalNext", "configServers array out of bounds");
            return;
        }
        // Any failure moves on to index + 1: an empty host, an empty URL, a fetch or JSON
        // exception, or a message other than "success". Each server tried adds one level of
        // recursion.
        try {
            String configServer = configServers[index];
            if (TextUtils.isEmpty(configServer)) {
                Logger.i("TNCConfigRefreshManager", "getDomainInternalNext", "configServer is empty");
                tryNextServer(configServers, index + 1);
            } else {
                String url = buildUrl(configServer);
                if (TextUtils.isEmpty(url)) {
                    Logger.i("TNCConfigRefreshManager", "getDomainInternalNext", "url is empty");
                    tryNextServer(configServers, index + 1);
                } else {
                    DomainFetcher fetcher = domainFetcher == null ? defaultFetcher : domainFetcher;
                    String response = fetcher.fetch(config, url, null);
                    JSONObject obj = new JSONObject(response);
                    // getString throws when the key is missing, and the catch handles that like
                    // any other failure.
                    if ("success".equals(obj.getString("message"))) {
                        Message message = Message.obtain();
                        message.what = REFRESH_SUCCESS;
                        message.obj = obj;
                        handler.sendMessage(message);
                    } else {
                        throw new Exception("response json is failure");
                    }
                }
            }
        } catch (Throwable e) {
            Logger.e("TNCConfigRefreshManager", "getDomainInternalNext", "try app config exception:", e);
            tryNextServer(configServers, index + 1);
        }
    }

    /**
     * 刷新配置
     *
     * @param isFocus 是否强制刷新
     */
    public void refresh(boolean isFocus) {
        Logger.d("TNCConfigRefreshManager", "refreshConfig", "start refreshConfig isFocus =", isFocus);
        // Clearing queued requests first makes repeated calls collapse into one. A forced refresh
        // also replaces a pending retry.
        cancelMessages();
        if (isFocus) {
            handler.sendEmptyMessage(DO_FOCUS_INTERNAL);
        } else {
            handler.sendEmptyMessage(DO_INTERNAL);
        }
    }

    public ConfigRefreshManager setCallback(ConfigCallback callback) {
        this.callback = callback;
        return this;
    }
}
