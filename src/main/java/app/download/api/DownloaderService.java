package app.download.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.web.IDownloader;

import java.io.File;

import app.download.event.EventHandler;
import app.download.ipc.DownloadEventDispatcher;

/**
 * The downloader as the service "/extsrv/downloader": each URL's file goes to the app's download
 * folder under its last path segment, its progress and completion to the event handler under its
 * id.
 */
@Route(path = "/extsrv/downloader")
public class DownloaderService implements IDownloader {
    private Context context;
    private DownloaderManager manager;

    @Override
    public void init(Context context) {
        this.context = context;
        manager = DownloaderManager.getInstance(context);
        manager.setDownloadDir(new File(context.getFilesDir(), "download").getPath());
    }

    @Override
    public void download(String url) {
        String dir = manager.getDownloadDir().getPath();
        int id = DownloadEngine.getKeyValueInt(url, dir);
        DownloaderFacade.createDownloader(context).url(url).name(Uri.parse(url).getLastPathSegment())
                .savePath(dir).persistent(true).listener(new DownloadEventDispatcher() {
                    @Override
                    public EventHandler createHandler() {
                        return new EventHandler(id);
                    }
                }).download();
    }
}
