/*
 * Singleton event telling BaseFragment to run onCloseAd.
 */
package ui.base;

public final class CloseEvent extends UiEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();

    public CloseEvent() {
        super(null);
    }
}
