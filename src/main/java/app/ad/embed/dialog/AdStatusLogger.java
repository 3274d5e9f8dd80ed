package app.ad.embed.dialog;

import app.strings.decode.StringDecoder;
import com.base.lib.common.log.core.Logger;
import com.ads.core.callback.AdResultConsumer;
import com.ads.core.sdk.api.result.status.AdDialogAction;

/**
 * ad status logger.
 */
public final class AdStatusLogger<T> implements AdResultConsumer<AdDialogAction> {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final AdStatusLogger INSTANCE = new AdStatusLogger<>();

    @Override
    public final void onResult(AdDialogAction adStatus) {
        Logger.log("NsFdHelper", StringDecoder.logPrefix() + ": aStatus:" + adStatus);
    }
}
