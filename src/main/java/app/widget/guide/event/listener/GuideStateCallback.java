package app.widget.guide.event.listener;

/**
 * Told when a guide view is shown and when it is dismissed.
 */
public interface GuideStateCallback {
    void onShow();

    void onDismiss();
}
