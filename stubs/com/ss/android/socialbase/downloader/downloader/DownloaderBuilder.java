/*
 * Stand-in for ByteDance socialbase's DownloaderBuilder (com.ss.android.socialbase.downloader.downloader), which is
 * not served. The downloader configuration that DownloaderManager.init hands to DownloadEngine: the values the
 * engine reads, under the obfuscated getter names it calls, set through the public fields; o0o00O() builds the
 * manager. The auto-boot switch starts on, as the engine's own default.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.download.api.AdEventHub;
import app.download.api.DownloadDelegate;
import app.download.api.DownloadEventListener;
import app.download.api.DownloadHandler;
import app.download.api.DownloaderManager;
import app.download.api.KeyValueStore;
import app.download.api.SettingsHolder;
import app.download.api.SettingsProvider;
import app.download.ipc.DownloadConfigInfo;
import app.sdk.download.core.downloader.listener.Interceptor;
import app.sdk.download.core.downloader.listener.RemoteConfigProvider;
import app.sdk.download.core.downloader.monitor.AdViewModel;
import app.sdk.download.core.downloader.network.DnsResolver;
import app.sdk.download.core.downloader.network.HttpEngine;
import app.sdk.download.core.downloader.network.NetStatusHelper;

/**
 * Plain holder of the downloader settings, set through its public fields and read back through
 * getters that each return one field unchanged; o0o00O() passes this same builder, not a copy,
 * into a new DownloaderManager each time it is called. Unset fields stay null, zero or false,
 * apart from interceptors, which starts as an empty list, and autoBootService, which starts true.
 */
public class DownloaderBuilder {
    public Context context;
    public DownloadHandler multiProcessHandler;
    public KeyValueStore idGenerator;
    public SettingsProvider settingsProvider;
    public DownloadConfigInfo interceptor;
    public int maxConcurrentCount;
    public NetStatusHelper httpService;
    public HttpEngine headHttpService;
    public DownloadEventListener eventListener;
    public ExecutorService cpuExecutor;
    public ExecutorService networkExecutor;
    public ExecutorService mixExecutor;
    public ExecutorService taskExecutor;
    public ExecutorService ioExecutor;
    public ExecutorService dbExecutor;
    public ExecutorService chunkExecutor;
    public ExecutorService okHttpDispatcherExecutor;
    public List<Interceptor> interceptors = new ArrayList<>();
    public DownloadDelegate delegate;
    public int writeBufferSize;
    public AdEventHub extraHandler;
    public boolean needAutoRefreshUnSuccessTask;
    public int netLib;
    public RemoteConfigProvider remoteConfig;
    public DnsResolver dns;
    public SettingsHolder settings;
    public boolean autoBootService = true;
    public AdViewModel monitorConfig;

    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public DownloaderManager o0o00O() {
        return new DownloaderManager(this);
    }

    public Context oooO00O() {
        return context;
    }

    public DownloadHandler oOooO000() {
        return multiProcessHandler;
    }

    public KeyValueStore oooOOoO() {
        return idGenerator;
    }

    public SettingsProvider o00O0oOo() {
        return settingsProvider;
    }

    public DownloadConfigInfo OoOOO00() {
        return interceptor;
    }

    public int ooO0oOO() {
        return maxConcurrentCount;
    }

    public NetStatusHelper oO00o0oO() {
        return httpService;
    }

    public HttpEngine ooooOooO() {
        return headHttpService;
    }

    public DownloadEventListener ooOOOO0() {
        return eventListener;
    }

    public ExecutorService o0oOOoOO() {
        return cpuExecutor;
    }

    public ExecutorService OooO() {
        return networkExecutor;
    }

    public ExecutorService oOo00ooo() {
        return mixExecutor;
    }

    public ExecutorService o0oo0ooO() {
        return taskExecutor;
    }

    public ExecutorService o00o00oo() {
        return ioExecutor;
    }

    public ExecutorService oOooo0() {
        return dbExecutor;
    }

    public ExecutorService o0ooooOo() {
        return chunkExecutor;
    }

    public ExecutorService oo0O00oo() {
        return okHttpDispatcherExecutor;
    }

    public List<Interceptor> oOO00oOo() {
        return interceptors;
    }

    public DownloadDelegate ooooOo0O() {
        return delegate;
    }

    public int oOOOo00o() {
        return writeBufferSize;
    }

    public AdEventHub o0() {
        return extraHandler;
    }

    public boolean o00Oo000() {
        return needAutoRefreshUnSuccessTask;
    }

    public int oOOo000O() {
        return netLib;
    }

    public RemoteConfigProvider oooo000o() {
        return remoteConfig;
    }

    public DnsResolver oOOoOO0o() {
        return dns;
    }

    public SettingsHolder oOooo0OO() {
        return settings;
    }

    public boolean oOOO0000() {
        return autoBootService;
    }

    public AdViewModel o0oooOo0() {
        return monitorConfig;
    }
}
