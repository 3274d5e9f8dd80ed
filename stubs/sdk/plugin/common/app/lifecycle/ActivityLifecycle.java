// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): the
// activity on top, tracked through the app's activity callbacks (init runs in App), else the application.
package sdk.plugin.common.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycle INSTANCE = new ActivityLifecycle();
    private Application application;
    private Activity current;

    public static ActivityLifecycle getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        this.current = null;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Context getActivity() {
        return current != null ? current : application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
