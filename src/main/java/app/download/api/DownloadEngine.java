/*
 * Holds the download engine's process-wide configuration and shared services in static fields.
 * Each field is filled from a builder or created lazily from a default implementation.
 * initComponents applies the builder, creates defaults for any missing stores and handlers, clamps
 * the concurrency limit, registers a connectivity receiver and initialises the environment either
 * inline or on a pool thread. Thread pools, HTTP engines, the OkHttp client and the stores are
 * built on first use with double-checked locking on the class monitor, which the static
 * synchronized methods also hold. The request helpers walk an ordered list of network library
 * indices, falling back from one HTTP service to the next and optionally reporting timings to
 * Monitor.
 */
package app.download.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.sdk.download.core.downloader.constants.DeviceInfo;
import app.sdk.download.core.downloader.constants.SyncStatus;
import app.download.exception.DownloadException;
import app.sdk.download.core.downloader.impls.DefaultAdEventHub;
import app.sdk.download.core.downloader.impls.DefaultHandlerFactory;
import app.sdk.download.core.downloader.impls.DefaultHttpEngine;
import app.sdk.download.core.downloader.impls.DefaultHttpService;
import app.sdk.download.core.downloader.impls.DefaultKeyValueStore;
import app.sdk.download.core.downloader.impls.DefaultSettingsProvider;
import app.sdk.download.core.downloader.impls.DefaultStatusStore;
import app.sdk.download.core.downloader.impls.DefaultTaskStore;
import app.sdk.download.core.downloader.impls.DownloadDbProxy;
import app.sdk.download.core.downloader.impls.DownloadDbProxyImpl;
import app.sdk.download.core.downloader.impls.DownloadHandlerFactory;
import app.download.ipc.DownloadConfigInfo;
import app.sdk.download.core.downloader.listener.Interceptor;
import app.sdk.download.core.downloader.listener.MonitorListener;
import app.download.ipc.ProgressListener;
import app.sdk.download.core.downloader.listener.RemoteConfigProvider;
import app.sdk.download.core.downloader.listener.SyncStatusListener;
import app.sdk.download.core.downloader.logger.Logger;
import app.cache.headers.DownloadRequest;
import app.cache.headers.DownloadTask;
import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.monitor.AdViewModel;
import app.sdk.download.core.downloader.monitor.Listener;
import app.sdk.download.core.downloader.monitor.Monitor;
import app.sdk.download.core.downloader.network.DnsResolver;
import app.sdk.download.core.downloader.network.HttpEngine;
import app.sdk.download.core.downloader.network.HttpResponse;
import app.sdk.download.core.downloader.network.NetStatusHelper;
import app.sdk.download.core.downloader.network.NetworkResponse;
import app.sdk.download.core.downloader.setting.SettingsManager;
import app.sdk.download.core.downloader.startup.AppInitializer;
import app.sdk.download.core.downloader.thread.NamedThreadFactory;
import app.download.utils.DownloadEnvironment;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONObject;

/**
 * Every member is static, so one configuration is shared by all callers in the process. Most
 * setters ignore null, so an empty builder field never clears a value that was already configured.
 */
public class DownloadEngine {

    // 上下文
    public static volatile Context appContext;
    public static volatile AdViewModel mainConfig;
    public static volatile ExecutorService dbExecutor;
    public static volatile DownloadDbProxy downloadDbProxy;
    /**
     * Stays 0 unless the builder supplies a nonzero value in applyBuilderConfig.
     */
    public static int defaultNetLib;
    public static volatile StatusStore networkMonitor;
    public static volatile DnsResolver dnsResolver;
    /**
     * Raw value from the builder; initComponents replaces anything outside 1..cpuThreadCount with
     * cpuThreadCount.
     */
    public static int maxConcurrentCount;
    public static volatile AdEventHub extraDownloadHandler;
    public static volatile SettingsProvider settingsProvider;
    /**
     * Recomputed by setNetStatusHelper on every call: true whenever a NetStatusHelper is
     * installed, whatever value was passed.
     */
    public static boolean multiProcessEnabled;
    public static GlobalEventListener downloadDispatcher;
    /**
     * Defaults to DefaultHandlerFactory; setDownloadEventListener pokes it when it is that type.
     */
    public static volatile DownloadHandler multiProcessHandler;
    public static volatile DownloadConfigInfo downloadInterceptor;
    public static volatile KeyValueStore keyValueStore;
    public static volatile TaskStore taskStore;
    public static volatile ExecutorService networkExecutor;
    /**
     * Only ever built by serviceCreator.createStatusStore(), so it stays null until a
     * ServiceCreator is set.
     */
    public static volatile StatusStore httpServiceFactory;
    public static volatile ExecutorService ioExecutor;
    public static volatile NetStatusHelper defaultHttpService;
    public static Listener downloadLogger;
    public static volatile DnsResolver systemDns;
    public static volatile DownloadEventListener downloadEventListener;
    public static volatile HttpEngine defaultHttpEngine;
    // 网络状态变化接收器
    public static volatile NetworkChangeReceiver networkChangeReceiver;
    public static volatile SettingsHolder downloadSettings;
    public static volatile HttpEngine primaryHttpEngine;
    public static volatile NetStatusHelper netStatusHelper;
    public static volatile RemoteConfigProvider remoteConfigProvider;
    public static volatile ExecutorService backgroundExecutor;
    public static volatile ExecutorService cpuExecutor;
    public static volatile ServiceCreator serviceCreator;
    public static volatile ExecutorService chunkExecutor;
    public static volatile ExecutorService mixExecutor;
    public static volatile DownloadDelegate downloadDelegate;
    public static volatile ExecutorService taskExecutor;
    /**
     * Guarded by its own monitor in addPendingCallback and getPendingCallbacks.
     */
    public static volatile List<ProgressListener> pendingCallbacks = new ArrayList<>();
    /**
     * Set true by startMultiProcess or by a builder flag; startMultiProcess resets it to false if
     * starting the service throws.
     */
    public static volatile boolean multiProcessStarted = false;
    /**
     * Built once by getOkHttpClient from createOkHttpBuilder, so a backgroundExecutor set after
     * the first call is not picked up.
     */
    public static volatile OkHttpClient okHttpClient = null;
    /**
     * Filled by addInterceptors only while the list is still empty, so the first non-empty batch
     * wins.
     */
    public static final List<Interceptor> interceptorList = new ArrayList<>();
    /**
     * Becomes true only after registerReceiver succeeds, so a failed attempt is retried on the
     * next call.
     */
    public static boolean receiverRegistered = false;
    // 线程池大小
    public static final int cpuThreadCount = Runtime.getRuntime().availableProcessors() + 1;
    public static final int networkThreadCount = Runtime.getRuntime().availableProcessors() * 2 + 1;
    /**
     * The mix and db pools reuse the CPU size, so with 4 processors each also gets 5 threads.
     */
    public static final int mixThreadCount = cpuThreadCount;
    public static final int dbThreadCount = mixThreadCount;
    /**
     * Default read buffer; applyBuilderConfig only replaces it with builder values above 1024, so
     * 1024 itself is ignored but 4096 is taken.
     */
    public static int bufferSize = 8192;
    public static final List<SyncStatusListener> statusListeners = new ArrayList<>();
    public static final List<MonitorListener> monitorListeners = new ArrayList<>();
    /**
     * Overwritten on every applyBuilderConfig call, since setServiceAutoBoot runs unconditionally
     * there.
     */
    public static boolean serviceAutoBoot = true;
    /**
     * Used only as the fallback for the settings key in isNotAutoBootSwitchOn.
     */
    public static boolean notAutoBootSwitch = false;
    /**
     * Set last in initComponents, so a throw part-way through leaves it false and the next call
     * repeats setup.
     */
    public static volatile boolean componentInitialized = false;

    /**
     * Stored without a null check, so passing null turns off isMultiProcessSupported and leaves
     * getOrCreateHttpServiceFactory without a creator.
     */
    public static void setIndependentServiceCreator(ServiceCreator creator) {
        Logger.debug("mpx", "setIndependentServiceCreator::creator=" + creator);
        serviceCreator = creator;
    }

    /**
     * Returns the live shared list rather than a copy.
     */
    public static List<Interceptor> getInterceptorList() {
        return interceptorList;
    }

    /**
     * Passes false, so the task is always submitted to the network executor, even when called off
     * the main thread.
     */
    public static void executeOnNetwork(Runnable task) {
        executeOnNetworkThread(task, false);
    }

    /**
     * Chooses a library order, then tries downloadWithConnectionRetry for each index and returns
     * the first non-null response. With a host IP, bytes becomes 1, giving order {0}, so only the
     * default HTTP service is tried. With downloadmode false, bytes becomes 2, giving order {1},
     * so only the installed NetStatusHelper is tried. Otherwise the caller's bytes is used, and 0
     * gives {1, 0}.
     */
    public static NetworkResponse downloadWithNetLibs(boolean downloadmode, int contentLen, String url, String urlConnection,
                                                      List<HttpHeader> headers, int bytes, boolean readbytes, DownloadTask task) throws Exception {
        // 指定了 host ip 时只走网络库 1
        if (!TextUtils.isEmpty(urlConnection)) {
            // The host-ip header is appended to the caller's own list when one is given, so that
            // list carries it after the call.
            if (headers == null) {
                headers = new ArrayList<>();
            }
            headers.add(new HttpHeader("ss_d_request_host_ip_114", urlConnection));
            bytes = 1;
        } else if (!downloadmode) {
            bytes = 2;
        }
        // Only the last failure is kept; if every library fails, that last exception is what the
        // caller sees.
        Exception lastException = null;
        for (int netLib : getNetLibOrder(bytes)) {
            try {
                NetworkResponse result = downloadWithConnectionRetry(contentLen, url, urlConnection, headers, netLib, readbytes, task);
                if (result != null) {
                    return result;
                }
            } catch (Exception ex) {
                lastException = ex;
                // A 304 on a retry-enabled task whose headers carry a cache header is rethrown at
                // once, so the remaining libraries are not tried and the caller can serve the
                // cached copy.
                if (task != null && task.isRetryEnabled() && DownloadEnvironment.is304(lastException)
                        && DownloadEnvironment.hasCacheHeader(headers)) {
                    Logger.error("dcach::http exception 304, throw excepiton, not retry " + lastException);
                    throw lastException;
                }
            }
        }
        if (lastException != null) {
            throw lastException;
        }
        // Reached only when every attempt returned null without throwing.
        return null;
    }

    public static ServiceCreator getIndependentServiceCreator() {
        return serviceCreator;
    }

    /**
     * Runs callbacks while holding the list monitor, so a listener that adds or removes monitor
     * listeners on another thread will block until the loop ends.
     */
    public static void notifyMonitorListeners(DownloadRequest request, int status) {
        synchronized (monitorListeners) {
            for (MonitorListener listener : monitorListeners) {
                if (listener != null) {
                    listener.onEvent(request, status);
                }
            }
        }
    }

    /**
     * Only fills in the brand when none is known, storing a fixed string and its upper-case form
     * in DeviceInfo.
     */
    public static void initDeviceBrand() {
        if (TextUtils.isEmpty(DeviceInfo.brand)) {
            DeviceInfo.brand = "oppo";
            DeviceInfo.brandUpper = DeviceInfo.brand.toUpperCase();
        }
    }

    public static void setDbExecutor(ExecutorService executor) {
        if (executor != null) {
            dbExecutor = executor;
        }
    }

    /**
     * Values of zero or less are ignored and the previous count is kept.
     */
    public static void setMaxConcurrentCount(int count) {
        if (count > 0) {
            maxConcurrentCount = count;
        }
    }

    /**
     * A null helper keeps the old one, but multiProcessEnabled is still recomputed from whatever
     * helper is currently installed.
     */
    public static void setNetStatusHelper(NetStatusHelper helper) {
        if (helper != null) {
            netStatusHelper = helper;
        }
        multiProcessEnabled = netStatusHelper != null;
    }

    public static boolean isAutoBootEnabled() {
        return serviceAutoBoot;
    }

    /**
     * Fixed-size pool, core equal to max, with an unbounded queue, so extra tasks wait instead of
     * being rejected. allowCoreThreadTimeOut lets idle threads die after 15 seconds. Publication
     * happens inside the class lock after the pool is fully built, so readers of the volatile
     * field never see a half-built pool.
     */
    public static ExecutorService getOrCreateChunkExecutor() {
        if (chunkExecutor == null) {
            synchronized (DownloadEngine.class) {
                if (chunkExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            networkThreadCount,
                            networkThreadCount,
                            15L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-chunk-fixed", true));
                    // A failure here is only logged; the pool is still published and simply keeps
                    // its core threads alive.
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    chunkExecutor = executor;
                }
            }
        }
        return chunkExecutor;
    }

    public static void setDownloadLogger(Listener downloadLogger) {
        DownloadEngine.downloadLogger = downloadLogger;
    }

    /**
     * Holds the class lock, so concurrent callers are serialised and later calls return early once
     * setup has finished.
     */
    public static synchronized void initComponents(DownloaderBuilder builder) {
        if (componentInitialized) {
            Logger.info("DownloadComponentManager", "component has init");
            return;
        }
        // Captured before applying the builder, because the builder can switch multiProcessStarted
        // on; the branch below reacts only to that switch.
        boolean wasMultiProcessStarted = multiProcessStarted;
        applyBuilderConfig(builder);
        if (multiProcessHandler == null) {
            multiProcessHandler = new DefaultHandlerFactory();
        }
        if (networkMonitor == null) {
            networkMonitor = new DefaultStatusStore();
        }
        // The status store is only created here when a ServiceCreator was set beforehand, either
        // directly or through the builder.
        if (httpServiceFactory == null && serviceCreator != null) {
            httpServiceFactory = serviceCreator.createStatusStore();
        }
        if (keyValueStore == null) {
            keyValueStore = new DefaultKeyValueStore();
        }
        if (downloadDbProxy == null) {
            downloadDbProxy = new DownloadDbProxyImpl();
        }
        if (settingsProvider == null) {
            settingsProvider = new DefaultSettingsProvider();
        }
        if (extraDownloadHandler == null) {
            extraDownloadHandler = new DefaultAdEventHub();
        }
        if (taskStore == null) {
            taskStore = new DefaultTaskStore();
        }
        // Example: with 4 processors the cap is 5, so a requested 8 or an unset 0 both become 5,
        // while 3 is kept.
        int count = maxConcurrentCount;
        if (count <= 0 || count > cpuThreadCount) {
            maxConcurrentCount = cpuThreadCount;
        }
        // Needs appContext, which the builder may have supplied via initAppContext just above;
        // without it registration fails and is retried on a later call.
        registerConnectivityReceiver();
        // The multi-process handler is initialised only when the builder just turned multi-process
        // on in a non-main process. Otherwise environment init runs on the network executor when
        // called from the main thread, so that work never blocks it.
        if (multiProcessStarted && !wasMultiProcessStarted && !DownloadEnvironment.isMainProcess()) {
            DownloadHandlerFactory.getHandler(true).initComponentManager();
        } else if (DownloadEnvironment.isMainThread()) {
            ExecutorService executor = getNetworkExecutor();
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Context ctx = getAppContext();
                        if (ctx != null) {
                            DownloadEnvironment.init(ctx);
                        }
                    }
                });
            }
        } else {
            Context ctx = getAppContext();
            if (ctx != null) {
                DownloadEnvironment.init(ctx);
            }
        }
        // Done after environment init is scheduled, so the brand default is in place before the
        // flag below is set.
        initDeviceBrand();
        componentInitialized = true;
    }

    public static void setExtraDownloadHandler(AdEventHub extraDownloadHandler) {
        if (extraDownloadHandler != null) {
            DownloadEngine.extraDownloadHandler = extraDownloadHandler;
        }
    }

    public static void setPrimaryHttpEngine(HttpEngine primaryHttpEngine) {
        if (primaryHttpEngine != null) {
            DownloadEngine.primaryHttpEngine = primaryHttpEngine;
        }
    }

    /**
     * Delegates to the lazily created store and returns 0 if none is available.
     */
    public static int getKeyValueInt(String key, String storeName) {
        KeyValueStore store = getOrCreateKeyValueStore();
        if (store == null) {
            return 0;
        }
        return store.getInt(key, storeName);
    }

    /**
     * The remote setting wins; notAutoBootSwitch only supplies its default. For example, with the
     * switch false and no setting, the default is 0, so this returns false.
     */
    public static boolean isNotAutoBootSwitchOn() {
        return SettingsManager.getInstance()
                .getInt("switch_not_auto_boot_service", notAutoBootSwitch ? 1 : 0) > 0;
    }

    public static int getDefaultNetLib() {
        return defaultNetLib;
    }

    /**
     * Same shape as the chunk pool, sized to cpuThreadCount; it also backs getNetworkExecutor when
     * no network executor is set.
     */
    public static ExecutorService getOrCreateCpuExecutor() {
        if (cpuExecutor == null) {
            synchronized (DownloadEngine.class) {
                if (cpuExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            cpuThreadCount,
                            cpuThreadCount,
                            15L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-cpu-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    cpuExecutor = executor;
                }
            }
        }
        return cpuExecutor;
    }

    /**
     * Off the main thread the task runs inline on the caller's thread; only main-thread callers
     * are handed to the db pool. Null tasks are dropped.
     */
    public static void runOnDbThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (!DownloadEnvironment.isMainThread()) {
            task.run();
        } else {
            getOrCreateDbExecutor().execute(task);
        }
    }

    /**
     * Issues a HEAD request through the engine for netLib: 1 selects the primary engine, and any
     * other value selects the lazily built default engine. With monitorEnabled, the elapsed time
     * is reported on success with the response, on IOException with the exception, and on any
     * other throwable with neither, and the original throwable is rethrown in both failure cases.
     */
    public static HttpResponse headWithNetLib(String url, List<HttpHeader> headers, int netLib, boolean monitorEnabled,
                                              DownloadTask task) throws DownloadException, IOException {
        HttpEngine httpEngine;
        if (netLib == 1) {
            httpEngine = getPrimaryHttpEngine();
        } else {
            httpEngine = getOrCreateDefaultHttpEngine();
        }
        // The primary engine may be unset, so netLib 1 can fail here with code 1022 while the
        // default engine path never does.
        if (httpEngine == null) {
            throw new DownloadException(1022, new IOException("httpService not exist, netLib = " + netLib));
        }
        long startTime = 0L;
        HttpResponse response;
        try {
            if (monitorEnabled) {
                startTime = System.currentTimeMillis();
            }
            response = httpEngine.doHead(url, headers);
        } catch (IOException e) {
            if (monitorEnabled) {
                Monitor.report(null, url, null, System.currentTimeMillis() - startTime, "head", netLib, e, task);
            }
            throw e;
        } catch (Throwable t) {
            if (monitorEnabled) {
                Monitor.report(null, url, null, System.currentTimeMillis() - startTime, "head", netLib, null, task);
            }
            throw t;
        }
        if (monitorEnabled) {
            Monitor.report(response, url, null, System.currentTimeMillis() - startTime, "head", netLib, null, task);
        }
        return response;
    }

    /**
     * Applies builder values only; unlike initComponents it creates no defaults, registers no
     * receiver and leaves componentInitialized unchanged.
     */
    public static synchronized void initComponentsSync(DownloaderBuilder options) {
        applyBuilderConfig(options);
    }

    public static synchronized DownloadDelegate getDownloadDelegate() {
        return downloadDelegate;
    }

    /**
     * Duplicates and null are skipped, so a listener receives each notification once.
     */
    public static void addStatusListener(SyncStatusListener listener) {
        synchronized (statusListeners) {
            if (listener != null && !statusListeners.contains(listener)) {
                statusListeners.add(listener);
            }
        }
    }

    /**
     * Falls back to the shared mix pool when no task executor was configured.
     */
    public static ExecutorService getTaskExecutor() {
        return taskExecutor != null ? taskExecutor : getOrCreateMixExecutor();
    }

    /**
     * Synchronised with the other class-level accessors so readers of getDownloadEventListener see
     * the new listener once the handler has been told.
     */
    public static synchronized void setDownloadEventListener(DownloadEventListener listener) {
        if (listener != null) {
            downloadEventListener = listener;
            if (multiProcessHandler instanceof DefaultHandlerFactory) {
                ((DefaultHandlerFactory) multiProcessHandler).notifyListenerChanged();
            }
        }
    }

    /**
     * Runs the task inline only when asyncIfMain is true and the caller is off the main thread; in
     * every other case, including any call with false, it goes to the CPU pool.
     */
    public static void executeAsync(Runnable task, boolean asyncIfMain) {
        if (task == null) {
            return;
        }
        if (asyncIfMain && !DownloadEnvironment.isMainThread()) {
            task.run();
        } else {
            getOrCreateCpuExecutor().execute(task);
        }
    }

    public static void setMixExecutor(ExecutorService executor) {
        if (executor != null) {
            mixExecutor = executor;
        }
    }

    /**
     * Double-checked lazy creation; the volatile field makes the fully built default store visible
     * to other threads.
     */
    public static KeyValueStore getOrCreateKeyValueStore() {
        if (keyValueStore == null) {
            synchronized (DownloadEngine.class) {
                if (keyValueStore == null) {
                    keyValueStore = new DefaultKeyValueStore();
                }
            }
        }
        return keyValueStore;
    }

    public static void setChunkExecutor(ExecutorService executor) {
        if (executor != null) {
            chunkExecutor = executor;
        }
    }

    /**
     * Same rule as executeAsync but on the network executor, which itself falls back to the CPU
     * pool.
     */
    public static void executeOnNetworkThread(Runnable task, boolean asyncIfMain) {
        if (task == null) {
            return;
        }
        if (asyncIfMain && !DownloadEnvironment.isMainThread()) {
            task.run();
        } else {
            getNetworkExecutor().execute(task);
        }
    }

    /**
     * Uses the provider's config when it returns a non-null object, otherwise the static defaults
     * in DeviceInfo.
     */
    public static JSONObject getRemoteJsonConfig() {
        if (remoteConfigProvider != null && remoteConfigProvider.getConfig() != null) {
            return remoteConfigProvider.getConfig();
        }
        return DeviceInfo.defaultSettings;
    }

    public static DownloadDbProxy getOrCreateDbHelper() {
        if (downloadDbProxy == null) {
            synchronized (DownloadEngine.class) {
                if (downloadDbProxy == null) {
                    downloadDbProxy = new DownloadDbProxyImpl();
                }
            }
        }
        return downloadDbProxy;
    }

    /**
     * Despite the name, each attempt is a HEAD request via headWithNetLib. The libraries are
     * walked in getNetLibOrder order, and the first non-null response is returned. Failures are
     * swallowed until the end, when the last one is thrown; if every attempt returns null without
     * throwing, the result is null.
     */
    public static HttpResponse downloadWithFallback(String url, List<HttpHeader> headers, int netLib, boolean monitorEnabled,
                                                    DownloadTask task) throws Exception {
        Exception lastException = null;
        for (int lib : getNetLibOrder(netLib)) {
            try {
                HttpResponse response = headWithNetLib(url, headers, lib, monitorEnabled, task);
                if (response != null) {
                    return response;
                }
            } catch (Exception ex) {
                lastException = ex;
            }
        }
        if (lastException != null) {
            throw lastException;
        }
        return null;
    }

    /**
     * Same iteration as notifyMonitorListeners but calls onEventAlt.
     */
    public static void notifyMonitorListenersAlt(DownloadRequest request, int status) {
        synchronized (monitorListeners) {
            for (MonitorListener listener : monitorListeners) {
                if (listener != null) {
                    listener.onEventAlt(request, status);
                }
            }
        }
    }

    /**
     * Installs a listener whose callbacks do nothing when none was set, so callers can log without
     * a null check.
     */
    public static Listener getOrCreateDownloadLogger() {
        if (downloadLogger == null) {
            downloadLogger = new Listener() {
                @Override
                public void onFailure(int category, String msgType, JSONObject log) {
                }

                @Override
                public void onSuccess(int category, String msgType, JSONObject log) {
                }
            };
        }
        return downloadLogger;
    }

    public static synchronized int getBufferSize() {
        return bufferSize;
    }

    public static void setNetworkExecutor(ExecutorService executor) {
        if (executor != null) {
            networkExecutor = executor;
        }
    }

    /**
     * Multi-process support is decided solely by whether a ServiceCreator has been set.
     */
    public static boolean isMultiProcessSupported() {
        Logger.debug("mpx", "supportMultiProc::=" + (serviceCreator != null));
        return serviceCreator != null;
    }

    public static void setIoExecutor(ExecutorService executor) {
        if (executor != null) {
            ioExecutor = executor;
        }
    }

    /**
     * The HEAD engine used for every netLib other than 1 and as the fallback primary engine in
     * applyBuilderConfig.
     */
    public static HttpEngine getOrCreateDefaultHttpEngine() {
        if (defaultHttpEngine == null) {
            synchronized (DownloadEngine.class) {
                if (defaultHttpEngine == null) {
                    defaultHttpEngine = new DefaultHttpEngine();
                }
            }
        }
        return defaultHttpEngine;
    }

    /**
     * Falls back to the shared mix pool when no IO executor was configured.
     */
    public static ExecutorService getIoExecutorOrDefault() {
        return ioExecutor != null ? ioExecutor : getOrCreateMixExecutor();
    }

    /**
     * The database pool used by runOnDbThread, sized to dbThreadCount.
     */
    public static ExecutorService getOrCreateDbExecutor() {
        if (dbExecutor == null) {
            synchronized (DownloadEngine.class) {
                if (dbExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            dbThreadCount,
                            dbThreadCount,
                            15L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-db-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    dbExecutor = executor;
                }
            }
        }
        return dbExecutor;
    }

    /**
     * Built once from createOkHttpBuilder; later changes to backgroundExecutor do not affect the
     * cached client.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (DownloadEngine.class) {
                if (okHttpClient == null) {
                    okHttpClient = createOkHttpBuilder().build();
                }
            }
        }
        return okHttpClient;
    }

    public static void setKeyValueStore(KeyValueStore store) {
        if (store != null) {
            keyValueStore = store;
        }
    }

    /**
     * Shared fallback pool for the task and IO executors, sized to mixThreadCount.
     */
    public static ExecutorService getOrCreateMixExecutor() {
        if (mixExecutor == null) {
            synchronized (DownloadEngine.class) {
                if (mixExecutor == null) {
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            mixThreadCount,
                            mixThreadCount,
                            15L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("DownloadThreadPool-mix-fixed", true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    mixExecutor = executor;
                }
            }
        }
        return mixExecutor;
    }

    public static void setBackgroundExecutor(ExecutorService executor) {
        if (executor != null) {
            backgroundExecutor = executor;
        }
    }

    /**
     * Lazily creates DefaultTaskStore when none was set by initComponents or elsewhere.
     */
    public static TaskStore getOrCreateTaskStore() {
        if (taskStore == null) {
            synchronized (DownloadEngine.class) {
                if (taskStore == null) {
                    taskStore = new DefaultTaskStore();
                }
            }
        }
        return taskStore;
    }

    public static void setMultiProcessHandler(DownloadHandler handler) {
        if (handler != null) {
            multiProcessHandler = handler;
        }
    }

    /**
     * All three timeouts are 30 seconds, connection-failure retry and redirects are on, and only
     * HTTP/1.1 is offered. When a background executor is set, OkHttp's dispatcher runs calls on
     * it, so that executor must be configured before the client is first built.
     */
    public static OkHttpClient.Builder createOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        if (backgroundExecutor != null) {
            builder.dispatcher(new Dispatcher(backgroundExecutor));
        }
        return builder;
    }

    /**
     * Ignored once any interceptors are present, so a second batch is not merged in.
     */
    public static void addInterceptors(List<Interceptor> interceptors) {
        if (interceptorList.isEmpty()) {
            synchronized (interceptorList) {
                interceptorList.addAll(interceptors);
            }
        }
    }

    // 按网络库类型返回尝试顺序
    public static int[] getNetLibOrder(int netLib) {
        // Maps a mode to the list of library indices to try in order: 1 gives only 0, 2 gives only
        // 1, 3 gives 0 then 1, and any other value, including 0, gives 1 then 0. Callers treat
        // index 1 as the configured engine or helper and everything else as the default one.
        switch (netLib) {
            case 1:
                return new int[]{0};
            case 2:
                return new int[]{1};
            case 3:
                return new int[]{0, 1};
            default:
                return new int[]{1, 0};
        }
    }

    /**
     * Stored even when null; SettingsManager is refreshed so later reads use the new provider or
     * fall back to the defaults.
     */
    public static void setRemoteConfigProvider(RemoteConfigProvider provider) {
        remoteConfigProvider = provider;
        SettingsManager.refresh();
    }

    public static synchronized boolean isMultiProcessStarted() {
        return multiProcessStarted;
    }

    /**
     * SYNC_START calls onSyncStart and SYNC_SUCCESS calls onSyncSuccess; any other status reaches
     * no listener.
     */
    public static void notifySyncStatus(SyncStatus status) {
        synchronized (statusListeners) {
            for (SyncStatusListener listener : statusListeners) {
                if (listener != null) {
                    if (status == SyncStatus.SYNC_START) {
                        listener.onSyncStart();
                        continue;
                    }
                    if (status == SyncStatus.SYNC_SUCCESS) {
                        listener.onSyncSuccess();
                    }
                }
            }
            // After a success the list is emptied, so each listener hears at most one success and
            // must re-register for the next sync.
            if (status == SyncStatus.SYNC_SUCCESS) {
                statusListeners.clear();
            }
        }
    }

    /**
     * The flag is set before starting the service, so re-entrant or repeated calls return at once.
     * It is reset if anything throws, so a later call can try again.
     */
    public static synchronized void startMultiProcess() {
        if (multiProcessStarted) {
            return;
        }
        multiProcessStarted = true;
        try {
            Intent intent = new Intent(getAppContext(), DownloadHandleService.class);
            intent.setAction("com.ss.android.downloader.action.MULTI_PROCESS_NOTIFY");
            getAppContext().startService(intent);
            if (!DownloadEnvironment.isMainProcess()) {
                // Outside the main process the handler from DownloadHandlerFactory is initialised
                // right away, the same step initComponents takes when a builder turns
                // multi-process on.
                DownloadHandlerFactory.getHandler(true).initComponentManager();
            }
        } catch (Throwable t) {
            multiProcessStarted = false;
            t.printStackTrace();
        }
    }

    public static AdViewModel getMainConfig() {
        return mainConfig;
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static NetStatusHelper getNetStatusHelper() {
        return netStatusHelper;
    }

    /**
     * Returns the shared list itself; holding the monitor only covers the read, so callers that
     * iterate it should synchronise on it too.
     */
    public static List<ProgressListener> getPendingCallbacks() {
        synchronized (pendingCallbacks) {
            return pendingCallbacks;
        }
    }

    public static void setCpuExecutor(ExecutorService executor) {
        if (executor != null) {
            cpuExecutor = executor;
        }
    }

    public static SettingsHolder getOrCreateDownloadSettings() {
        if (downloadSettings == null) {
            synchronized (DownloadEngine.class) {
                if (downloadSettings == null) {
                    downloadSettings = new SettingsHolder.Default();
                }
            }
        }
        return downloadSettings;
    }

    public static void setNotAutoBoot(boolean notAutoBoot) {
        notAutoBootSwitch = notAutoBoot;
    }

    public static HttpResponse downloadWithFallbackDefault(String url, List<HttpHeader> headers) throws Exception {
        return downloadWithFallback(url, headers, 0, false, null);
    }

    public static void setDownloadInterceptor(DownloadConfigInfo interceptor) {
        if (interceptor != null) {
            downloadInterceptor = interceptor;
        }
    }

    /**
     * Unlike initComponents, this does not check serviceCreator, so it relies on one having been
     * set through setIndependentServiceCreator.
     */
    public static StatusStore getOrCreateHttpServiceFactory() {
        if (httpServiceFactory == null) {
            synchronized (DownloadEngine.class) {
                if (httpServiceFactory == null) {
                    httpServiceFactory = serviceCreator.createStatusStore();
                }
            }
        }
        return httpServiceFactory;
    }

    /**
     * Wraps OkHttp's system resolver so callers get a DnsResolver without configuring one.
     */
    public static DnsResolver getOrCreateSystemDns() {
        if (systemDns == null) {
            synchronized (DownloadEngine.class) {
                if (systemDns == null) {
                    systemDns = new DnsResolver() {
                        @Override
                        public List<InetAddress> lookup(String host) throws UnknownHostException {
                            return Dns.SYSTEM.lookup(host);
                        }
                    };
                }
            }
        }
        return systemDns;
    }

    public static AdEventHub getOrCreateSettingsStore() {
        if (extraDownloadHandler == null) {
            synchronized (DownloadEngine.class) {
                if (extraDownloadHandler == null) {
                    extraDownloadHandler = new DefaultAdEventHub();
                }
            }
        }
        return extraDownloadHandler;
    }

    public static DownloadConfigInfo getDownloadInterceptor() {
        return downloadInterceptor;
    }

    /**
     * Only the first non-null context is kept, and its application context is stored so an
     * activity is not held; AppInitializer is initialised once with it.
     */
    public static synchronized void initAppContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
            AppInitializer.getInstance().init(appContext);
        }
    }

    /**
     * Falls back to the CPU pool when no network executor was configured.
     */
    public static ExecutorService getNetworkExecutor() {
        return networkExecutor != null ? networkExecutor : getOrCreateCpuExecutor();
    }

    public static void setMainConfig(AdViewModel config) {
        if (config != null) {
            mainConfig = config;
        }
    }

    public static void setDownloadDispatcher(GlobalEventListener dispatcher) {
        downloadDispatcher = dispatcher;
    }

    /**
     * Passes no host IP, a bytes value of 0, monitoring off and no task, so with downloadmode true
     * the order is {1, 0} and with false it is {1}.
     */
    public static NetworkResponse performGetRequestSimple(boolean downloadmode, int contentLen, String url,
                                                          List<HttpHeader> urlConnection) throws Exception {
        return downloadWithNetLibs(downloadmode, contentLen, url, null, urlConnection, 0, false, null);
    }

    public static synchronized DownloadEventListener getDownloadEventListener() {
        return downloadEventListener;
    }

    public static HttpEngine getPrimaryHttpEngine() {
        return primaryHttpEngine;
    }

    /**
     * Lazily supplies DefaultHandlerFactory, matching the default chosen by initComponents.
     */
    public static DownloadHandler getOrCreateMultiProcessHandler() {
        if (multiProcessHandler == null) {
            synchronized (DownloadEngine.class) {
                if (multiProcessHandler == null) {
                    multiProcessHandler = new DefaultHandlerFactory();
                }
            }
        }
        return multiProcessHandler;
    }

    /**
     * Copies every set builder value into the static fields through the setters, so their null and
     * range checks apply. Order matters: the settings holder near the end overrides any
     * NetStatusHelper and primary engine applied earlier, and serviceAutoBoot is overwritten on
     * every call. multiProcessStarted can be switched on here but is never switched off.
     */
    public static void applyBuilderConfig(DownloaderBuilder builder) {
        if (builder == null) {
            return;
        }
        if (builder.oooO00O() != null) {
            initAppContext(builder.oooO00O());
        }
        if (builder.oOooO000() != null) {
            setMultiProcessHandler(builder.oOooO000());
        }
        if (builder.oooOOoO() != null) {
            setKeyValueStore(builder.oooOOoO());
        }
        if (builder.o00O0oOo() != null) {
            setSettingsProvider(builder.o00O0oOo());
        }
        if (builder.OoOOO00() != null) {
            setDownloadInterceptor(builder.OoOOO00());
        }
        // A zero value is skipped here; negative values reach setMaxConcurrentCount, which ignores
        // them.
        if (builder.ooO0oOO() != 0) {
            setMaxConcurrentCount(builder.ooO0oOO());
        }
        if (builder.oO00o0oO() != null) {
            setNetStatusHelper(builder.oO00o0oO());
        }
        if (builder.ooooOooO() != null) {
            setPrimaryHttpEngine(builder.ooooOooO());
        }
        if (builder.ooOOOO0() != null) {
            setDownloadEventListener(builder.ooOOOO0());
        }
        if (builder.o0oOOoOO() != null) {
            setCpuExecutor(builder.o0oOOoOO());
        }
        if (builder.OooO() != null) {
            setNetworkExecutor(builder.OooO());
        }
        if (builder.oOo00ooo() != null) {
            setMixExecutor(builder.oOo00ooo());
        }
        if (builder.o0oo0ooO() != null) {
            setTaskExecutor(builder.o0oo0ooO());
        }
        if (builder.o00o00oo() != null) {
            setIoExecutor(builder.o00o00oo());
        }
        if (builder.oOooo0() != null) {
            setDbExecutor(builder.oOooo0());
        }
        if (builder.o0ooooOo() != null) {
            setChunkExecutor(builder.o0ooooOo());
        }
        if (builder.oo0O00oo() != null) {
            setBackgroundExecutor(builder.oo0O00oo());
        }
        if (!builder.oOO00oOo().isEmpty()) {
            addInterceptors(builder.oOO00oOo());
        }
        if (builder.ooooOo0O() != null) {
            downloadDelegate = builder.ooooOo0O();
        }
        if (builder.oOOOo00o() > 1024) {
            bufferSize = builder.oOOOo00o();
        }
        if (builder.o0() != null) {
            setExtraDownloadHandler(builder.o0());
        }
        if (builder.o00Oo000()) {
            multiProcessStarted = true;
        }
        if (builder.oOOo000O() != 0) {
            defaultNetLib = builder.oOOo000O();
        }
        if (builder.oooo000o() != null) {
            setRemoteConfigProvider(builder.oooo000o());
        }
        if (builder.oOOoOO0o() != null) {
            dnsResolver = builder.oOOoOO0o();
        }
        // With a custom HTTP service the holder's services are installed; otherwise the lazily
        // built defaults are, so both the GET helper and the HEAD engine end up set.
        if (builder.oOooo0OO() != null) {
            downloadSettings = builder.oOooo0OO();
            HttpEngine headHttpEngine;
            if (downloadSettings.isCustomHttpService()) {
                setNetStatusHelper(downloadSettings.getHttpService());
                headHttpEngine = downloadSettings.getHeadHttpService();
            } else {
                setNetStatusHelper(getOrCreateDefaultHttpService());
                headHttpEngine = getOrCreateDefaultHttpEngine();
            }
            setPrimaryHttpEngine(headHttpEngine);
        }
        setServiceAutoBoot(builder.oOOO0000());
        if (builder.o0oooOo0() != null) {
            setMainConfig(builder.o0oooOo0());
        }
    }

    /**
     * Uses the task URL as the key and its file path as the store name, returning 0 for a null
     * task.
     */
    public static int getKeyValueFromConfig(DownloadTask task) {
        if (task == null) {
            return 0;
        }
        return getKeyValueInt(task.getUrl(), task.getFilePath());
    }

    public static void setSettingsProvider(SettingsProvider settings) {
        if (settings != null) {
            settingsProvider = settings;
        }
    }

    public static DnsResolver getDnsResolver() {
        return dnsResolver;
    }

    /**
     * Lazily supplies DefaultStatusStore, matching the default chosen by initComponents.
     */
    public static StatusStore getOrCreateNetworkMonitor() {
        if (networkMonitor == null) {
            synchronized (DownloadEngine.class) {
                if (networkMonitor == null) {
                    networkMonitor = new DefaultStatusStore();
                }
            }
        }
        return networkMonitor;
    }

    public static synchronized boolean isMultiProcessEnabled() {
        return multiProcessEnabled;
    }

    public static void setServiceAutoBoot(boolean autoBoot) {
        serviceAutoBoot = autoBoot;
    }

    /**
     * The GET service used for every library index other than 1 in downloadWithConnectionRetry.
     */
    public static NetStatusHelper getOrCreateDefaultHttpService() {
        if (defaultHttpService == null) {
            synchronized (DownloadEngine.class) {
                if (defaultHttpService == null) {
                    defaultHttpService = new DefaultHttpService();
                }
            }
        }
        return defaultHttpService;
    }

    /**
     * Null callbacks are dropped; additions are serialised on the list's own monitor.
     */
    public static void addPendingCallback(ProgressListener callback) {
        if (callback == null) {
            return;
        }
        synchronized (pendingCallbacks) {
            pendingCallbacks.add(callback);
        }
    }

    public static SettingsProvider getOrCreateSettingsProvider() {
        if (settingsProvider == null) {
            synchronized (DownloadEngine.class) {
                if (settingsProvider == null) {
                    settingsProvider = new DefaultSettingsProvider();
                }
            }
        }
        return settingsProvider;
    }

    /**
     * The receiver object is created once and reused, so only one instance is ever registered. If
     * appContext is still null the registration call throws, the failure is only printed, and
     * receiverRegistered stays false so a later call retries.
     */
    public static void registerConnectivityReceiver() {
        if (networkChangeReceiver == null) {
            networkChangeReceiver = new NetworkChangeReceiver();
        }
        if (receiverRegistered) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            appContext.registerReceiver(networkChangeReceiver, filter);
            receiverRegistered = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void setTaskExecutor(ExecutorService executor) {
        if (executor != null) {
            taskExecutor = executor;
        }
    }

    public static GlobalEventListener getDownloadDispatcher() {
        return downloadDispatcher;
    }

    /**
     * Makes a single GET through the service chosen by number: 1 selects the installed
     * NetStatusHelper, and any other value selects the lazily built default service. Reporting
     * follows headWithNetLib, except the host IP is also passed to Monitor and the operation is
     * labelled get.
     */
    public static NetworkResponse downloadWithConnectionRetry(int contentLen, String url, String urlConnection,
                                                              List<HttpHeader> headers, int number, boolean ranges,
                                                              DownloadTask task) throws DownloadException, IOException {
        NetStatusHelper httpservice;
        if (number == 1) {
            httpservice = getNetStatusHelper();
        } else {
            httpservice = getOrCreateDefaultHttpService();
        }
        // Only possible for number 1 when no helper is installed; the default service is always
        // created on demand.
        if (httpservice == null) {
            throw new DownloadException(1022, new IOException("httpService not exist, netLib = " + number));
        }
        long startTime = 0L;
        NetworkResponse response;
        try {
            if (ranges) {
                startTime = System.currentTimeMillis();
            }
            response = httpservice.downloadWithConnection(contentLen, url, headers);
        } catch (IOException e) {
            if (ranges) {
                Monitor.report(null, url, urlConnection, System.currentTimeMillis() - startTime, "get", number, e, task);
            }
            throw e;
        } catch (Throwable t) {
            if (ranges) {
                Monitor.report(null, url, urlConnection, System.currentTimeMillis() - startTime, "get", number, null, task);
            }
            throw t;
        }
        if (ranges) {
            Monitor.report(response, url, urlConnection, System.currentTimeMillis() - startTime, "get", number, null, task);
        }
        return response;
    }

    public static boolean isComponentInitialized() {
        return componentInitialized;
    }

    // 服务创建回调接口
    public interface ServiceCreator {
        ServiceBridge createEngine(Callback callback);

        StatusStore createStatusStore();

        TaskStore createTaskStore();

        interface Callback {
            void onComplete();
        }
    }
}
