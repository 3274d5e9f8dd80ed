package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

import ad.headline.splash.AdSdkManager;
import ad.headline.splash.ExpressAdManager;
import ad.headline.splash.PlaqueVideoAd;
import ad.session.AdConfig;
import ad.session.AdItem;
import ad.session.AdViewHost;

/**
 * The mediation's adapter for Pangle (TT, "headline"). AdHub creates it from the ad config's asset, hands it the
 * network's config (its app id, to init the SDK once) and each slot's load, open and close, which go by the slot's
 * type to ad.headline.splash's agents: ExpressAdManager (splash, plaque, banner, video, express "yuans" message)
 * and PlaqueVideoAd (plaqueVideo).
 */
public class HeadlineAdapter extends BaseAdapter {
    private final ExpressAdManager express = new ExpressAdManager();
    private final PlaqueVideoAd plaqueVideo = new PlaqueVideoAd();

    @Override
    public String getName() {
        return "headline";
    }

    @Override
    public void loadAdSource(AdConfig config) {
        AdSdkManager.getInstance().initSdk(config.getAppId());
    }

    @Override
    public void loadAD(AdItem item) {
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
            default:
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
            case "video":
            case "plaqueVideo":
                break;
            default:
                super.closeAD(item);
        }
    }
}
