/*
 * Routes the mediation's calls for one network by slot type. loadAdSource starts the SDK from the
 * network config. After that, each slot goes through load, open and close. The three switches key
 * on item.getType() and pick the same agent for a given type, so the agent that loaded an item
 * also shows and releases it. The "msg" type has a second switch on item.getOpenType(), which lets
 * one loaded feed ad open as a splash, plaque, banner or message. The four agents are built with
 * the adapter and serve every slot it handles.
 */
package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

import ad.headline.splash.AdSdkManager;
import ad.headline.splash.ExpressAdManager;
import ad.headline.splash.FeedAdManager;
import ad.headline.splash.HeadlineNativeAgent;
import ad.headline.splash.PlaqueVideoAd;
import ad.session.AdConfig;
import ad.session.AdItem;
import ad.session.AdViewHost;

/**
 * The mediation's adapter for Pangle (TT, "headline"). AdHub creates it from the ad config's asset, hands it the
 * network's config (its app id, to init the SDK once) and each slot's load, open and close, which go by the slot's
 * type to ad.headline.splash's agents: ExpressAdManager (splash, plaque, banner, video, express "yuans" message)
 * PlaqueVideoAd (plaqueVideo), FeedAdManager (the self-rendered "msg": AdHub opens its data as msg, plaque or banner,
 * the adapter as splash) and HeadlineNativeAgent (natSplash, natPlaque, natBanner).
 */
public class HeadlineAdapter extends BaseAdapter {
    /**
     * One instance of each agent lives as long as the adapter. A slot's load, open and close calls
     * all reach that same instance.
     */
    private final ExpressAdManager express = new ExpressAdManager();
    private final PlaqueVideoAd plaqueVideo = new PlaqueVideoAd();
    private final FeedAdManager feed = new FeedAdManager();
    private final HeadlineNativeAgent nativeAgent = new HeadlineNativeAgent();

    @Override
    public String getName() {
        return "headline";
    }

    @Override
    public void loadAdSource(AdConfig config) {
        // The SDK is started through the shared AdSdkManager singleton, using the app id from the
        // network's config.
        AdSdkManager.getInstance().initSdk(config.getAppId());
    }

    @Override
    public void loadAD(AdItem item) {
        // A switch on a String matches case-sensitively, and a null type throws
        // NullPointerException before any case runs.
        switch (item.getType()) {
            case "splash":
                express.loadSplash(item);
                break;
            case "plaque":
                express.loadInterstitial(item);
                break;
            case "banner":
                // the express banner loads when it opens
                express.loadBanner(item);
                // reportAdReady follows loadBanner in the same call, so readiness is reported
                // without waiting on any callback from loadBanner.
                express.reportAdReady(item);
                break;
            case "video":
                express.loadRewardVideo(item);
                break;
            case "yuans":
                express.loadMessage(item);
                break;
            case "plaqueVideo":
                plaqueVideo.loadPlaqueVideo(item);
                break;
            case "msg":
                feed.loadMessage(item);
                break;
            case "natSplash":
                nativeAgent.loadSplashFeed(item);
                break;
            case "natPlaque":
                nativeAgent.loadPlaque(item);
                break;
            case "natBanner":
                // the native banner loads when it opens
                nativeAgent.reportLoadSuccess(item);
                break;
            default:
                // Types that no case names go to BaseAdapter's default loading.
                super.loadAD(item);
        }
    }

    @Override
    public void openAD(AdItem item, AdViewHost host) {
        switch (item.getType()) {
            case "splash":
                express.openSplash(item, host);
                break;
            case "plaque":
                express.openInterstitial(item, host);
                break;
            case "banner":
                express.openBanner(item, host);
                break;
            case "video":
                express.openRewardVideo(item, host);
                break;
            case "yuans":
                express.openMessage(item, host);
                break;
            case "plaqueVideo":
                plaqueVideo.showPlaqueVideo(item, host);
                break;
            case "msg":
                // A msg is opened by openFeed, which picks the presentation from the item's open
                // type rather than its slot type.
                openFeed(item, host);
                break;
            case "natSplash":
                nativeAgent.showSplashView(item, host);
                break;
            case "natPlaque":
                nativeAgent.showPlaque(item, host);
                break;
            case "natBanner":
                // For natBanner, opening is where the ad is requested, because loadAD only
                // reported it as loaded.
                nativeAgent.loadNativeBanner(item, host);
                break;
            default:
                super.openAD(item, host);
        }
    }

    @Override
    public void closeAD(AdItem item) {
        switch (item.getType()) {
            case "splash":
                express.closeAd(item);
                break;
            case "plaque":
                express.removeInterstitial(item);
                break;
            case "banner":
                express.closeBanner(item);
                break;
            case "yuans":
                express.closeMessage(item);
                break;
            case "msg":
                closeFeed(item);
                break;
            case "natSplash":
                nativeAgent.finishSplashRequest(item);
                break;
            case "natBanner":
                nativeAgent.closeBanner(item);
                break;
            // These three types are listed so they do not fall to super.closeAD; closing them does
            // nothing here.
            case "video":
            case "plaqueVideo":
            case "natPlaque":
                break;
            default:
                // Only types not listed in any case reach BaseAdapter's close.
                super.closeAD(item);
        }
    }

    private void openFeed(AdItem item, AdViewHost host) {
        // Any open type not matched here, including "msg" itself, falls to openMessage. A null
        // open type throws NullPointerException.
        switch (item.getOpenType()) {
            case "splash":
                feed.openSplash(item, host);
                break;
            case "plaque":
                feed.openPlaque(item, host);
                break;
            case "banner":
                feed.openBanner(item, host);
                break;
            default:
                feed.openMessage(item, host);
        }
    }

    private void closeFeed(AdItem item) {
        // There is no "splash" case here. A feed opened as a splash closes through the default, so
        // open type "splash" gives feed.openSplash on open and feed.closeMessage on close.
        switch (item.getOpenType()) {
            case "plaque":
                feed.onPlaqueClosed(item);
                break;
            case "banner":
                feed.closeBanner(item);
                break;
            default:
                feed.closeMessage(item);
        }
    }
}
