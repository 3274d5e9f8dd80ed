package ad.adapter;

import com.vimedia.ad.common.BaseAdapter;

import ad.headline.splash.AdAgent;
import ad.session.AdItem;
import ad.session.AdViewHost;

/**
 * The mediation's adapter for the vigame "new" SDK. AdHub creates it from the ad config's asset and hands it each
 * slot's load, open and close, which go by the slot's type to ad.headline.splash's AdAgent: interstitial (plaque),
 * video interstitial (plaqueVideo), reward video (video), icon, banner and the native msg (rendered by the app from
 * the data AdAgent hands the item); other forms the agent doesn't display.
 */
public class VigameAdapter extends BaseAdapter {
    private final AdAgent agent = new AdAgent();

    @Override
    public String getName() {
        return "vigame";
    }

    @Override
    public void loadAD(AdItem item) {
        switch (item.getType()) {
            case "plaque":
                agent.loadPlaque(item);
                break;
            case "plaqueVideo":
                agent.loadPlaqueVideo(item);
                break;
            case "video":
                agent.loadRewardVideo(item);
                break;
            case "icon":
                agent.loadIcon(item);
                break;
            case "msg":
                agent.loadMsg(item);
                break;
            case "banner":
                // the banner loads when it opens
                agent.reportLoaded(item);
                break;
            default:
                super.loadAD(item);
        }
    }

    @Override
    public void openAD(AdItem item, AdViewHost host) {
        switch (item.getType()) {
            case "plaque":
                agent.openInterstitial(item, host);
                break;
            case "plaqueVideo":
                agent.openVideoInterstitial(item, host);
                break;
            case "video":
                agent.openRewardVideo(item, host);
                break;
            case "icon":
                agent.openIcon(item, host);
                break;
            case "banner":
                agent.openBanner(item, host);
                break;
            default:
                agent.showUnsupported(item, host);
        }
    }

    @Override
    public void closeAD(AdItem item) {
        switch (item.getType()) {
            case "icon":
                agent.closeIcon(item);
                break;
            case "banner":
                agent.closeBanner(item);
                break;
            case "msg":
                agent.handleCloseMsg(item);
                break;
            default:
                super.closeAD(item);
        }
    }
}
