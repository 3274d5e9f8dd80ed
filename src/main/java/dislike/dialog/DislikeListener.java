/*
 * Contract for objects that accept a Callback, which is later called with an Object argument.
 */
package dislike.dialog;

public interface DislikeListener {

    interface Callback {
        void onDislikeSelected(Object anchorView);
    }

    void bindCallback(Callback callback);
}
