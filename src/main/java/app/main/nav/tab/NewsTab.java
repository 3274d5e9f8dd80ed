/*
 * Extends NewsTab2 with type 800 and returns a news route only after several gates pass. getRoute
 * checks audit mode, the dislike state, a disabled flag and a limited flag, in that order. Each
 * failing gate after audit mode records code 13 with ContentGate, logs, and returns null. When
 * channel "4" is configured, it activates the KL service and returns the route.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.AppConfig;
import app.pool.base.core.ContentGate;
import app.pool.base.router.config.ChannelConfig;
import kits.app.feed.RouteRequest;
import app.pool.base.service.ServiceRegistry;
import app.support.kit.base.app.state.DislikeState;
import app.log.Logger;
import app.strings.decode.StringDecoder;
import com.tz.gg.pipe.kl.KL;
import router.core.TabRoute;

public final class NewsTab extends app.main.nav.tab.NewsTab2 {
    @Override
    public int getType() {
        return 800;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_newsx;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        // Audit mode short-circuits before any ContentGate bookkeeping.
        if (AppConfig.INSTANCE.isAuditMode()) {
            Logger.tag("tab").info("");
            return null;
        }


        if (ContentGate.isBlocked(DislikeState.Companion.getInstance())) {
            ContentGate.recordBlocked(13);
            Logger.log("" + StringDecoder.INSTANCE.decryptString071());
            return null;
        }


        if (ContentGate.isDisabled()) {
            ContentGate.recordDisabled(13);
            Logger.log("" + StringDecoder.INSTANCE.decryptString349());
            return null;
        }


        if (ContentGate.isLimited()) {
            ContentGate.recordLimited(13);
            Logger.log("" + StringDecoder.INSTANCE.decryptString226());
            return null;
        }


        // A null channel returns null without logging, even though every gate passed.
        Object config = ChannelConfig.INSTANCE.findChannel("4");
        if (config != null) {
            KL kl = (KL) ServiceRegistry.INSTANCE.get("");
            // When no KL service is found, the route is still returned.
            if (kl != null) {
                kl.setActive(true);
            }
            return (new RouteRequest("/quavilor/fragment/news"));
        }
        return null;
    }
}
