/*
 * Builds a dialog's root View on demand and offers a release hook.
 */
package dislike.dialog;

import android.view.View;

public interface DislikeView {
    View createView();

    void release();
}
