package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The downloader service at "/extsrv/downloader": downloads the file at a URL (an APK of the mine
 * menu).
 */
public interface IDownloader extends IProvider {
    void download(String url);
}
