/*
 * Supplies app identity to the SDK through the AppDelegate interface. App id, app key, project id
 * and channel come from manifest meta-data via MetaUtil, and the name, version and package come
 * from the application context held by AppContext. The remaining values are fixed. Lifecycle hooks
 * and setCallback do nothing beyond null checks, so the delegate keeps no state apart from its
 * feature flags.
 */
package app.core.delegate;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.context.AppContext;
import app.common.base.lib.util.android.AppInfo;
import app.common.base.lib.util.android.MetaUtil;
import app.core.sdk.api.AppDelegate;
import app.core.sdk.api.AppHelper;
import app.core.sdk.api.FeatureFlags;

/**
 * app info
 */
public final class AppInfoDelegate implements AppDelegate {

    /**
     * One instance per delegate, returned by getFeatureFlags, so callers get the same object each
     * time, and it answers false for every flag.
     */
    public final NoopFeatureFlags featureFlags = new NoopFeatureFlags();


    @Override
    public void init(Context context) {
        // The context is only null-checked here; the getters below read the context from
        // AppContext instead.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getAdType() {
        return 1;
    }


    @Override
    public String getAppId() {
        // Passes an empty string as the default value; getAppKey and getProjectId do the same,
        // while getChannel passes a non-empty default.
        return MetaUtil.Companion.getString(AppContext.getAppContext(), "com.vigame.sdk.appid", "");
    }

    @Override
    public String getAppKey() {
        return MetaUtil.Companion.getString(AppContext.getAppContext(), "com.vigame.sdk.appkey", "");
    }

    @Override
    public String getAppName() {
        return AppInfo.Util.getLabel(AppContext.getAppContext()).toString();
    }

    @Override
    public String getAppVersion() {
        return AppInfo.Util.getVersionName(AppContext.getAppContext());
    }

    @Override
    public String getChannel() {
        return MetaUtil.Companion.getString(AppContext.getAppContext(), "UMENG_CHANNEL", "csj");
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public FeatureFlags getFeatureFlags() {
        return this.featureFlags;
    }

    @Override
    public AppHelper getHelper() {
        // Forwards to AppDelegate.Helpers with this delegate as the argument; getSdkKey goes
        // through the same helper class.
        return AppDelegate.Helpers.create(this);
    }

    @Override
    public Listener getListener() {
        // A new Listener is created on every call.
        return new Listener();
    }

    @Override
    public int getLoginType() {
        return 3;
    }

    @Override
    public int getNetworkType() {
        return 2;
    }

    @Override
    public int getPlatformId() {
        return 4;
    }

    @Override
    public String getPackageName() {
        String packageName = AppContext.getAppContext().getPackageName();
        // Throws if the context reports a null package name, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(packageName, "AppMod.app.packageName");
        return packageName;
    }

    @Override
    public String getProjectId() {
        return MetaUtil.Companion.getString(AppContext.getAppContext(), "com.vigame.sdk.prjid", "");
    }

    @Override
    public String getSdkKey() {
        return AppDelegate.Helpers.sdkKey(this);
    }

    @Override
    public String getSecret() {
        return "1234567890";
    }


    @Override
    public void setCallback(Callback callback) {
        // The callback is checked and then dropped; nothing in this class calls it later.
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
