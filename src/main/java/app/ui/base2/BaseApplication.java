/*
 * Application base that forwards each process lifecycle callback to an AppComponent built lazily
 * by the subclass's createComponent. The component is first requested in attachBaseContext, after
 * MultiDex is installed, and the lazy holder hands every later callback that same instance.
 */
package app.ui.base2;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseApplication extends Application {

    public abstract AppComponent createComponent();

    public final Lazy componentProvider;

    public BaseApplication() {
        componentProvider = LazyKt.lazy(() -> createComponent());
    }

    public final AppComponent getComponent() {
        return (AppComponent) componentProvider.getValue();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before the component is requested, so classes that createComponent
        // loads from secondary dex files are available.
        MultiDex.install(this);
        getComponent().attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getComponent().onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getComponent().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getComponent().onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        getComponent().onTerminate();
    }
}
