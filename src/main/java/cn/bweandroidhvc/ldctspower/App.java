/*
 * Application entry point. MainComponent, returned by createComponent, carries the startup through
 * attachBaseContext and onCreate in a fixed order. onCreate publishes the application, initialises
 * storage and token, registers events, routes, tabs, a battery receiver and lifecycle callbacks,
 * starts the SDK hub, seeds the ad config, sets up crash context and schedules the periodic works.
 */
package cn.bweandroidhvc.ldctspower;

import analytics.event.EventTracker;
import app.base.core.common.AppEnv;
import app.core.work.WorkScheduler;
import app.crash.context.CrashContextAssembly;
import app.config.TokenStore;
import app.lifecycle.AppLife;
import app.main.MainRouteProvider;
import app.main.launcher.nav.tab.TabRegistry;
import app.pool.AppConfig;
import app.pool.EventDispatcher;
import app.mod.core.AppMod;
import app.sdk.prepare.RouteTable;
import app.ui.awake.AwakeManager;
import app.ui.base2.AppComponent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import app.power.plugin.battery.BatteryStatusReceiver;
import app.main.ad.base.AdResponse;
import app.main.ad.sdk.manager.AdSdk;
import app.main.ad.sdk.manager.data.config.AdConfigData;
import sdk.lifecycle.ManagerHub;
import sdk.lifecycle.SdkOptions;
import app.ui.base2.BaseApplication;
import com.dn.vi.app.base.app.AppRegistry;
import com.tencent.mmkv.MMKV;

import androidx.work.Configuration;

/**
 * The app: its component sets up at launch what the rest of the code expects to be running.
 */
public class App extends BaseApplication implements Configuration.Provider {

    /** WorkManager starts on its first use with this configuration (the app's background works). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public AppComponent createComponent() {
        return new MainComponent(this);
    }

    static final class MainComponent extends AppComponent {
        MainComponent(App app) {
            super(app);
        }

        @Override
        public void attachBaseContext(Context base) {
            // Gives the SDK hub the base context before any onCreate step runs.
            ManagerHub.dispatchAttachBaseContext(application, base);
        }

        @Override
        public void onCreate() {
            // Set ahead of every other step, so anything they call that reads
            // AppContext.application finds it.
            app.context.AppContext.application = application;
            AppEnv.INSTANCE.init(application);
            AppMod.instance.init(application);
            // MMKV must be initialised before any of its instances is opened, so this stays ahead
            // of the later steps.
            MMKV.initialize(application);
            TokenStore.getInstance().getToken();
            EventDispatcher.INSTANCE.register(new EventTracker());
            RouteTable.registerAll(application);
            AppRegistry.getInstance().setRouteProvider(new MainRouteProvider());
            TabRegistry.INSTANCE.registerTabs();
            // One receiver gets battery changes and plug/unplug events. ACTION_BATTERY_CHANGED is
            // sticky, so registering also delivers the current battery state at once.
            IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            battery.addAction(Intent.ACTION_POWER_CONNECTED);
            battery.addAction(Intent.ACTION_POWER_DISCONNECTED);
            application.registerReceiver(new BatteryStatusReceiver(), battery);
            AppConfig.INSTANCE.countActivities(application);
            application.registerActivityLifecycleCallbacks(new AppLife());
            sdk.plugin.common.app.lifecycle.ActivityLifecycle.getInstance().init(application);
            application.registerActivityLifecycleCallbacks(AwakeManager.Companion.getInstance());
            // The hub is set up with default options before it is told the application was
            // created.
            ManagerHub.init(application, new SdkOptions.Builder().build());
            ManagerHub.dispatchApplicationCreate(application);
            // the ad config ships with the app (assets wb/): it is there once the mediation has started
            AdSdk.Companion.getInstance().getAdConfigLiveData().setValue(new AdResponse<>(new AdConfigData(), null));
            CrashContextAssembly.init(application);
            // refreshDisabledFlag runs before any scheduling, so each of the six works below is
            // scheduled against the current flag, all with the argument 60.
            WorkScheduler works = WorkScheduler.instance;
            works.refreshDisabledFlag();
            works.scheduleConfigDog(60L);
            works.scheduleConfigUpdate(60L);
            works.scheduleAliveCheck(60L);
            works.scheduleOlCfgUpdate(60L);
            works.scheduleMmcUpdate(60L);
            works.scheduleDailyAlive(60L);
        }
    }
}
