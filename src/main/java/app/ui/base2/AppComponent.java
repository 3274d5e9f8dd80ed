package app.ui.base2;

import android.app.Application;
import android.content.Context;

/**
 * What a BaseApplication hands its lifecycle to; the app's component overrides the calls it needs.
 */
public class AppComponent {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    public void attachBaseContext(Context base) {
    }

    public void onCreate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onTerminate() {
    }
}
