/*
 * Singleton that records the application and the most recent activity from lifecycle callbacks.
 */
package sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** First receiver of the app's lifecycle in ManagerHub: keeps the application and the current activity. */
public class BaseLifecycleListener {
    private static final BaseLifecycleListener INSTANCE = new BaseLifecycleListener();
    private Context context;
    private Activity activity;

    public static BaseLifecycleListener getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        // Stores the application, not base, so the kept context is the application context.
        context = application;
    }

    public void applicationOnCreate(Application application) {
        context = application;
    }

    public void activityOnCreate(Activity activity) {
        this.activity = activity;
    }

    public void activityOnResume(Activity activity) {
        // Updating on resume as well makes the field follow the activity that is returned to.
        this.activity = activity;
    }

    /**
     * Pause clears nothing, so getActivity can return a paused activity.
     */
    public void activityOnPause(Activity activity) {
    }

    public Context getContext() {
        // Null until one of the application callbacks has run.
        return context;
    }

    public Activity getActivity() {
        return activity;
    }
}
