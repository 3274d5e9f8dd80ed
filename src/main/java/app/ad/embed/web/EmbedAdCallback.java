/*
 * Reacts to results from an embedded web ad. A successful show is logged and reported as one
 * event, a click is reported as another, and a close or error closes the Closeable supplied by
 * EmbedAdLoader. Any other action is ignored.
 */
package app.ad.embed.web;

import java.io.Closeable;
import java.io.IOException;

import app.strings.decode.StringDecoder;
import app.pool.EventDispatcher;
import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;
import app.log.Logger;

public final class EmbedAdCallback<T> implements AdResultConsumer<AdDialogResult<AdDialogPayload>> {
    /**
     * May be null, in which case close and error results do nothing.
     */
    public final Closeable closeable;

    public EmbedAdCallback(Closeable closeable) {
        this.closeable = closeable;
    }

    @Override
    public final void accept(AdDialogResult<AdDialogPayload> adResult) {
        // A null action makes the switch throw NullPointerException before any case runs.
        switch (adResult.getAction()) {
            case SHOW_SUCCESS:
                Logger.tag("EmbedAd").log("embed web ad exposed");
                EventDispatcher.INSTANCE.report(StringDecoder.embedShowEvent());
                return;
            case CLICK:
                EventDispatcher.INSTANCE.report(StringDecoder.embedClickEvent());
                return;
            case CLOSE:
            case ERROR:
                Closeable closeable = this.closeable;
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        // An IOException from close reaches whoever delivered the result as an
                        // undeclared exception, rather than being handled here.
                        throw sneakyThrow(e);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    // rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
