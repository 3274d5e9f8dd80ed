/*
 * Keeps one shared manager that starts TTAdSdk at most once while initialized stays 1. initSdk
 * builds the SDK config from the application held by AdHub, takes the app name from the package
 * label and the multi-process switch from manifest meta-data, then marks itself initialized. Both
 * helpers catch lookup failures and fall back to null or false.
 */
package ad.headline.splash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import ad.session.AdHub;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkManager {
    /**
     * Ad sdk init state
     */
    public int initialized = 0;

    public static AdSdkManager instance;

    /**
     * Creates the shared manager on the first call and returns the same object afterward.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    public final String getAppName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            // Reads the label from the package's own ApplicationInfo; if the lookup throws
            // NameNotFoundException, the method returns null, which initSdk passes on to appName.
            ApplicationInfo info = manager.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            return info.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void initSdk(String appId) {
        if (1 == initialized) {
            return;
        }
        // A null or empty appId leaves initialized at 0, so a later valid call can still start the
        // SDK; e.g. initSdk("") then initSdk("5001") runs init once.
        if (initialized == 0 && appId != null && appId.length() > 0) {
            TTAdSdk.init(AdHub.instance().getApplication(),
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName(getAppName(AdHub.instance().getApplication()))
                            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(true)
                            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI,TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                            .supportMultiProcess(isSupportMultiProcess(AdHub.instance().getApplication())) //是否支持多进程
                            .build());
            initialized = 1;
        }
    }

    public final boolean isSupportMultiProcess(Context context) {
        try {
            //获取到在androidManifest.xml配置的值，判断是否支持多进程
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the application has no meta-data bundle, this access throws, and the catch below
            // returns false.
            boolean allowMultiProcess = ai.metaData.getBoolean("TT_SupportMultiProcess", false);
            Log.i("ADHeadLineAPI", "TT_SupportMultiProcess:" + allowMultiProcess);
            return allowMultiProcess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
