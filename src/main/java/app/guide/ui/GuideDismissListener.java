/*
 * Bridges guide show and dismiss callbacks to two optional AdResultConsumer objects, passing
 * Boolean.TRUE to the matching one. GuideFactory uses it for the popup guide.
 */
package app.guide.ui;

import app.widget.guide.event.listener.GuideStateCallback;
import app.lib.ad.callback.AdResultConsumer;

/**
 * @Description:  引导弹出/关闭事件监听器.
 */
public final class GuideDismissListener implements GuideStateCallback {
    public final AdResultConsumer showConsumer;
    public final AdResultConsumer dismissConsumer;

    public GuideDismissListener(AdResultConsumer onShow, AdResultConsumer onDismiss) {
        this.showConsumer = onShow;
        this.dismissConsumer = onDismiss;
    }

    @Override
    public void onShow() {
        AdResultConsumer consumer = this.showConsumer;
        if (consumer != null) {
            // The value is always TRUE, so the receiver learns only that the guide appeared.
            consumer.accept(Boolean.TRUE);
        }

    }

    @Override
    public void onDismiss() {
        AdResultConsumer consumer = this.dismissConsumer;
        if (consumer != null) {
            // A null dismiss consumer is skipped, so dismissal then has no outside effect.
            consumer.accept(Boolean.TRUE);
        }

    }
}
