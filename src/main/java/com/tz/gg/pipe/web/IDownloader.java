package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The downloader service at "/extsrv/downloader": downloads an APK. */
public interface IDownloader extends IProvider {
    void download(String apkInfo);
}
