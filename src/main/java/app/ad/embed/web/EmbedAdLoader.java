/*
 * Loads an embedded ad into a given container. It refuses containers whose context cannot be
 * traced to an activity and pads inner embeds horizontally by the screen padding. It then asks the
 * ad manager to show the lock_news ad in the container, with an EmbedAdCallback wrapping the
 * supplied Closeable.
 */
package app.ad.embed.web;

import android.content.Context;
import android.view.ViewGroup;

import java.io.Closeable;

import com.base.lib.common.util.ui.ScreenInfo;
import com.base.lib.common.util.ui.context.ActivityFinder;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.log.Logger;
import com.ads.core.sdk.api.target.AdTargetFactory;
import com.webad.sdk.core.embed.AdType;
import com.webad.sdk.core.embed.EmbedLoader;

public final class EmbedAdLoader implements EmbedLoader {
    @Override
    public void loadAd(ViewGroup container, Closeable closeable, AdType adType) {
        Context context = container.getContext();
        // Without a host activity, only a log line naming the context's class is written, ending
        // in null when the context is null, and no ad is requested.
        if (ActivityFinder.findActivity(context) == null) {
            Logger.Tagged sink = Logger.tag("EmbedAd");
            StringBuilder sb = new StringBuilder();
            sb.append("embed host not in a activity. ");
            Context context2 = container.getContext();
            Class cls = context2 != null ? context2.getClass() : null;
            sb.append(cls != null ? cls.getName() : null);
            sink.log(sb.toString());
            return;
        }
        if (adType == AdType.INNER_EMBED) {
            ScreenInfo instance = ScreenInfo.INSTANCE;
            // Only the left and right padding come from ScreenInfo. Top and bottom are set to
            // zero, which replaces any existing vertical padding.
            container.setPadding(instance.getPadding(), 0, instance.getPadding(), 0);
        }
        AdManagerHolder.getInstance().showAd("lock_news", AdTargetFactory.create(container),
                new EmbedAdCallback<>(closeable));
    }
}
