/*
 * Stand-in for ByteDance socialbase's DownloadHandleService (com.ss.android.socialbase.downloader.impls), which is
 * not served: the service that keeps the downloader's other process (":downloader", see the manifest) up. The
 * engine starts it with MULTI_PROCESS_NOTIFY, and the dispatcher with PROCESS_NOTIFY and the id of a download
 * that moved between the processes; that process's tasks run in DownloadHandlerFactory.getHandler(true).
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadHandleService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
