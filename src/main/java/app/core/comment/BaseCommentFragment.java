package app.core.comment;

import app.core.base.AbsFragment;

/** A comment panel over a page: the page hears when it is shown and when it is dismissed. */
public interface BaseCommentFragment {

    interface ShowListener {
        void onShow(AbsFragment fragment);

        void onDismiss(AbsFragment fragment);
    }
}
