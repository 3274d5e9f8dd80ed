/*
 * Describes a video tab whose route must pass runtime gates in turn: HFP mode, three PoolGate
 * checks, then a feed registry lookup. Each PoolGate check that trips reports code 5 to PoolGate,
 * logs a decoded message and returns null.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import app.navigation.bottom.tab.core.BaseTab;
import router.core.TabRoute;
import app.pool.AppConfig;
import app.pool.EventDispatcher;
import app.pool.PoolGate;
import app.log.Logger;
import app.strings.decode.StringDecoder;
import app.ui.base2.UserInfo;
import cn.bweandroidhvc.ldctspower.R;
import kits.app.feed.RouteRequest;
import kits.app.feed.registry.FeedRegistry;

public class VideoTab2 extends BaseTab {

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_video;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void trackClick() {
        EventDispatcher.INSTANCE.track("nav_video_click");
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        // In HFP mode the route is null and none of the PoolGate checks or their side effects run.
        if (AppConfig.hfp.isHfp()) {
            Logger.tag("tab").info("");
            return null;
        }

        String uid = UserInfo.INSTANCE.getUid();

        // Only the first matching check among blocked, capped and paused makes its PoolGate call.
        // The return skips the later ones.
        if (PoolGate.isBlocked(uid)) {
            PoolGate.recordShow(5);
            Logger.log("" + StringDecoder.INSTANCE.decryptString054());
            return null;
        }

        if (PoolGate.isCapped()) {
            PoolGate.blockFor(5);
            Logger.log("" + StringDecoder.INSTANCE.decryptString349());
            return null;
        }

        if (PoolGate.isPaused()) {
            PoolGate.limitFor(5);
            Logger.log("" + StringDecoder.INSTANCE.decryptString226());
            return null;
        }

        return FeedRegistry.find("4") != null ? new RouteRequest("/open/tab/video") : null;
    }

    @Override
    public String getTag() {
        return "";
    }
}
