package com.app.feature.main.model;

/** A menu row that offers an app: a click downloads its APK (apkInfo: the APK's address). */
public class ApkMenuItem {
    private final String title;
    private final String apkInfo;

    public ApkMenuItem(String title, String apkInfo) {
        this.title = title;
        this.apkInfo = apkInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getApkInfo() {
        return apkInfo;
    }
}
