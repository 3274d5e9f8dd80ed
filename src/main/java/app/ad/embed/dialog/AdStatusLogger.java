/*
 * Receives each ad dialog action that the dialog library reports and only writes it to the log.
 */
package app.ad.embed.dialog;

import app.strings.decode.StringDecoder;
import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.log.Logger;

/**
 * ad status logger.
 */
public final class AdStatusLogger<T> implements AdResultConsumer<AdDialogAction> {
    /**
     * Shared stateless instance, passed as the result consumer of every ad dialog that
     * DialogShowAction creates.
     */
    public static final AdStatusLogger INSTANCE = new AdStatusLogger<>();

    @Override
    public final void accept(AdDialogAction adStatus) {
        Logger.tag("NsFdHelper").log(StringDecoder.logPrefix() + ": aStatus:" + adStatus);
    }
}
