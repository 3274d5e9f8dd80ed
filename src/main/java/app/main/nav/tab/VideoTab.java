/*
 * Extends VideoTab2 with type 801 and a gated route to the video fragment. The gates run in the
 * same order as NewsTab's but record code 5 instead of 13. Channel "3" must be configured for the
 * route to be returned, and no service is activated.
 */
package app.main.nav.tab;

import androidx.fragment.app.Fragment;

import cn.bweandroidhvc.ldctspower.R;

import app.pool.AppConfig;
import app.pool.base.core.ContentGate;
import app.pool.base.router.config.ChannelConfig;
import kits.app.feed.RouteRequest;
import app.support.kit.base.app.state.DislikeState;
import app.log.Logger;
import app.strings.decode.StringDecoder;
import router.core.TabRoute;

public final class VideoTab extends app.main.nav.tab.VideoTab2 {
    @Override
    public int getType() {
        return 801;
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_videox;
    }

    @Override
    public TabRoute<Fragment> getRoute() {
        // Checked first, so audit mode returns null without recording anything with ContentGate.
        if (AppConfig.INSTANCE.isAuditMode()) {
            Logger.tag("tab").info("adt, ignore HFP video");
            return null;
        }

        if (ContentGate.isBlocked(DislikeState.Companion.getInstance())) {
            ContentGate.recordBlocked(5);
            Logger.log("" + StringDecoder.INSTANCE.decryptString071());
            return null;
        }


        if (ContentGate.isDisabled()) {
            ContentGate.recordDisabled(5);
            Logger.log("" + StringDecoder.INSTANCE.decryptString349());
            return null;
        }


        if (ContentGate.isLimited()) {
            ContentGate.recordLimited(5);
            Logger.log("" + StringDecoder.INSTANCE.decryptString226());
            return null;
        }

        // Without channel "3" the method returns null silently, with no log or record, unlike the
        // gates above.
        Object config = ChannelConfig.INSTANCE.findChannel("3");
        if (config != null) {
            return (new RouteRequest("/quavilor/fragment/video"));
        }
        return null;
    }

}
