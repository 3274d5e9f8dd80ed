/*
 * Initializes ARouter with the application, then maps each path string to its class.
 * ContainerActivity can then turn its "fragment:path" extra into a fragment through ARouter.build.
 * This must run before any navigation.
 */
package app.sdk.prepare;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's route table: every @Route class, registered once at app start (the ARouter stand-in
 * has no generated route classes to scan).
 */
public final class RouteTable {

    public static void registerAll(Application application) {
        // init comes before getInstance so the router holds the application before any lookup.
        ARouter.init(application);
        ARouter router = ARouter.getInstance();
        // The two container activities are routes like the fragments they host.
        // "/open/activity/container_title" gives the variant with a title bar.
        router.register("/open/activity/container", ContainerActivity.class);
        router.register("/open/activity/container_title", TitleContainerActivity.class);
        router.register("/calendar/home/fragment", com.tool.calendar.ui.CalendarFragment.class);
        router.register("/v_wi/fragment/home", com.vellafen.vest.green7wifi.ui.HomeFragment.class);
        router.register("/v_cl/fragment/home", app.cleaner.CleanFragment.class);
        // One class may sit under several paths. Both "/mine/fragment/home" and "/mine/fm/main"
        // give MineFragment, and the news and video tabs each have two paths the same way.
        router.register("/mine/fragment/home", app.mine.ui.MineFragment.class);
        router.register("/mine/fm/main", app.mine.ui.MineFragment.class);
        router.register("/open/fragment/about", com.vellafen.openlib.ui.about.AboutFragment.class);
        router.register("/phrase/new", app.ui.phrase.PhraseFragment.class);
        router.register("/wi/fragment/wifi_list", com.vellafen.module.wifi.ui.wifiList.WifiListFragment.class);
        router.register("/v_wi/fragment/home_red_envelope", com.vellafen.vest.green7wifi.ui.RedEnvelopeHomeFragment.class);
        router.register("/magic/camera/home", com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment.class);
        router.register("/change/background/model/show", com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment.class);
        router.register("/extsrv/downloader", app.download.api.DownloaderService.class);
        router.register("/pipe/sense/web", com.tz.gg.pipe.web.WebFragment.class);
        router.register("/pipeext/web/interrupt", app.ad.embed.web.WebViewInterruptServerImpl.class);
        router.register("/quavilor/fragment/news", app.quavilor.news.NewsFeedFragment.class);
        router.register("/open/tab/news", app.quavilor.news.NewsFeedFragment.class);
        router.register("/quavilor/fragment/video", app.feed.grid.VideoGridFragment.class);
        router.register("/open/tab/video", app.feed.grid.VideoGridFragment.class);
        router.register("/wallpaper/detail", com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment.class);
        // This path comes from the launcher's ROUTE constant rather than a literal, so
        // registration and launching use one string.
        router.register(app.popup.scenes.PopupScenesLauncher.ROUTE, app.popup.scenes.PopupScenesFragment.class);
    }
}
