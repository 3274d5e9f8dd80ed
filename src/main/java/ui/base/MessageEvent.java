/*
 * Event whose message, when non-null, BaseFragment logs and shows as an error.
 */
package ui.base;

public final class MessageEvent extends UiEvent {

    public final String message;

    public MessageEvent(String message) {
        super(null);
        this.message = message;
    }


    public final String getMessage() {
        return this.message;
    }

}
