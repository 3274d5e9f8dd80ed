package cn.bweandroidhvc.ldctspower;

import analytics.event.EventTracker;
import app.base.core.common.AppEnv;
import app.lifecycle.AppLife;
import app.main.MainRouteProvider;
import app.main.launcher.nav.tab.TabRegistry;
import app.pool.AppConfig;
import app.pool.EventDispatcher;
import app.mod.core.AppMod;
import app.sdk.prepare.RouteTable;
import app.ui.base2.AppComponent;
import app.ui.base2.BaseApplication;
import com.dn.vi.app.base.app.AppRegistry;
import com.tencent.mmkv.MMKV;

/**
 * The app: its component sets up at launch what the rest of the code expects to be running.
 */
public class App extends BaseApplication {

    @Override
    public AppComponent createComponent() {
        return new MainComponent(this);
    }

    static final class MainComponent extends AppComponent {
        MainComponent(App app) {
            super(app);
        }

        @Override
        public void onCreate() {
            app.context.AppContext.application = application;
            AppEnv.INSTANCE.init(application);
            AppMod.instance.init(application);
            MMKV.initialize(application);
            EventDispatcher.INSTANCE.register(new EventTracker());
            RouteTable.registerAll(application);
            AppRegistry.getInstance().setRouteProvider(new MainRouteProvider());
            TabRegistry.INSTANCE.registerTabs();
            AppConfig.INSTANCE.countActivities(application);
            application.registerActivityLifecycleCallbacks(new AppLife());
            sdk.plugin.common.app.lifecycle.ActivityLifecycle.getInstance().init(application);
        }
    }
}
