/*
 * Adds a fixed set of bottom-navigation tab objects to the shared TabManager in one pass. Each
 * call builds fresh tab instances and registers them one by one in the order written. Whether that
 * order or a repeated call affects the bar depends on how TabManager handles registrations.
 */
package app.main.launcher.nav.tab;

import app.navigation.bottom.tab.core.TabManager;

import app.main.nav.tab.LuckyCalendarTab;
import app.main.nav.tab.CalendarTab;
import app.main.nav.tab.CameraTab;
import app.main.nav.tab.CleanTab;
import app.main.nav.tab.VestCleanupTab;
import app.main.nav.tab.FmMineTab;
import app.main.nav.tab.PhraseTab;
import app.main.nav.tab.CornucopiaTab;
import app.main.nav.tab.NewsTab2;
import app.main.nav.tab.PuzzleGameTab;
import app.main.nav.tab.VideoTab2;
import app.main.nav.tab.FutureWeatherTab;
import app.main.nav.tab.RedPackWeatherTab;
import app.main.nav.tab.WeatherTab;
import app.main.nav.tab.MineTab;
import app.main.nav.tab.WifiTab;
import app.main.nav.tab.NewsTab;
import app.main.nav.tab.VideoTab;

/**
 * Registers every bottom navigation tab with the tab manager.
 */
public final class TabRegistry {
    public static final TabRegistry INSTANCE = new TabRegistry();

    public final void registerTabs() {
        // Companion is read once, but getInstance() is called again for each tab, so each
        // registration goes to whatever instance it returns at that moment.
        TabManager.Companion manager = TabManager.Companion;
        // NewsTab and VideoTab subclass NewsTab2 and VideoTab2, so each parent and child pair is
        // registered as two separate tabs.
        manager.getInstance().register(new LuckyCalendarTab());
        manager.getInstance().register(new CalendarTab());
        manager.getInstance().register(new CameraTab());
        manager.getInstance().register(new CleanTab());
        manager.getInstance().register(new VestCleanupTab());
        manager.getInstance().register(new FmMineTab());
        manager.getInstance().register(new PhraseTab());
        manager.getInstance().register(new CornucopiaTab());
        manager.getInstance().register(new NewsTab2());
        manager.getInstance().register(new PuzzleGameTab());
        manager.getInstance().register(new VideoTab2());
        manager.getInstance().register(new FutureWeatherTab());
        manager.getInstance().register(new RedPackWeatherTab());
        manager.getInstance().register(new WeatherTab());
        manager.getInstance().register(new MineTab());
        manager.getInstance().register(new WifiTab());
        // Fully qualified because WifiTab2 is not imported; it is registered right after WifiTab,
        // whose type is 101.
        manager.getInstance().register(new app.main.nav.tab.WifiTab2());
        manager.getInstance().register(new NewsTab());
        manager.getInstance().register(new VideoTab());
    }
}
