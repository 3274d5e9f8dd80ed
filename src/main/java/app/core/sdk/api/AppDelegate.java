package app.core.sdk.api;

import android.app.Activity;
import android.content.Context;

/** What the SDK core asks of the app: its identity, settings and lifecycle. */
public interface AppDelegate {

    void init(Context context);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStopped(Activity activity);

    void onBackground();

    void onDestroy();

    int getAdType();

    String getAppId();

    String getAppKey();

    String getAppName();

    String getAppVersion();

    String getChannel();

    String getDeviceId();

    String getExtra();

    FeatureFlags getFeatureFlags();

    AppHelper getHelper();

    Listener getListener();

    int getLoginType();

    int getNetworkType();

    int getPlatformId();

    String getPackageName();

    String getProjectId();

    String getSdkKey();

    String getSecret();

    void setCallback(Callback callback);

    /** The SDK core's listener of the app. */
    class Listener {
    }

    /** The app's callback from the SDK core. */
    interface Callback {
    }

    /** The defaults of getHelper and getSdkKey. */
    final class Helpers {
        private Helpers() {
        }

        public static AppHelper create(AppDelegate delegate) {
            return new AppHelper(delegate);
        }

        /** The SDK key is the app key. */
        public static String sdkKey(AppDelegate delegate) {
            return delegate.getAppKey();
        }
    }
}
