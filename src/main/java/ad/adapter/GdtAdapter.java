package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

import ad.headline.splash.AdController;
import ad.headline.splash.GdtFullScreenAgent;
import ad.headline.splash.GdtInitializer;
import ad.headline.splash.GdtUnifiedAgent;
import ad.headline.splash.NativeExpressAgent;
import ad.headline.splash.NativeRendererAgent;
import ad.session.AdConfig;
import ad.session.AdItem;
import ad.session.AdViewHost;

/**
 * The mediation's adapter for GDT (com.qq.e). AdHub creates it from the ad config's asset, hands it the network's
 * config (its app id, to init the SDK once) and each slot's load, open and close, which go by the slot's type to
 * ad.headline.splash's GDT agents: AdController (splash, reward video), GdtUnifiedAgent (plaque, banner),
 * GdtFullScreenAgent (plaqueVideo: the full-screen interstitial), NativeExpressAgent (the express "yuans" message) and
 * NativeRendererAgent (the self-rendered native ad as msg, natPlaque, natSplash and natBanner).
 */
public class GdtAdapter extends BaseAdapter {
    private final AdController controller = new AdController();
    private final GdtUnifiedAgent unified = new GdtUnifiedAgent();
    private final GdtFullScreenAgent fullScreen = new GdtFullScreenAgent();
    private final NativeExpressAgent express = new NativeExpressAgent();
    private final NativeRendererAgent renderer = new NativeRendererAgent();

    @Override
    public String getName() {
        return "GDT";
    }

    @Override
    public void loadAdSource(AdConfig config) {
        GdtInitializer.init(config.getAppId());
    }

    @Override
    public void loadAD(AdItem item) {
        switch (item.getType()) {
            case "splash":
                controller.loadSplash(item);
                break;
            case "video":
                controller.requestVideo(item);
                break;
            case "plaque":
                unified.loadPlaqueAd(item);
                break;
            case "plaqueVideo":
                fullScreen.loadAd(item);
                break;
            case "msg":
            case "natPlaque":
            case "natSplash":
                renderer.loadNativeAd(item);
                break;
            case "banner":
            case "natBanner":
                // the banner loads when it opens
                unified.onAdReady(item);
                break;
            case "yuans":
                express.loadMsg(item);
                break;
            default:
                super.loadAD(item);
        }
    }

    @Override
    public void openAD(AdItem item, AdViewHost host) {
        switch (item.getType()) {
            case "splash":
                controller.showSplash(item, host);
                break;
            case "video":
                controller.showRewardVideo(item, host);
                break;
            case "plaque":
                unified.showPlaque(item, host);
                break;
            case "plaqueVideo":
                fullScreen.showAd(item, host);
                break;
            case "banner":
                unified.showBanner(item, host);
                break;
            case "yuans":
                express.showMsg(item, host);
                break;
            case "msg":
                renderer.showMsgView(item, host);
                break;
            case "natPlaque":
                renderer.showPlaqueView(item, host);
                break;
            case "natSplash":
                renderer.openSplash(item, host);
                break;
            case "natBanner":
                renderer.openBanner(item, host);
                break;
            default:
                super.openAD(item, host);
        }
    }

    @Override
    public void closeAD(AdItem item) {
        switch (item.getType()) {
            case "banner":
                unified.destroyAd(item);
                break;
            case "yuans":
                express.closeMsg(item);
                break;
            case "msg":
                renderer.removeMsgView(item);
                break;
            case "natSplash":
                renderer.releaseAd(item);
                break;
            case "natBanner":
                renderer.closeBanner(item);
                break;
            default:
                super.closeAD(item);
        }
    }
}
