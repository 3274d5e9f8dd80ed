/*
 * Contract for a page flipper: setupPage builds a page and reports to a PageListener, and
 * getPageOffset gives the height animateToPosition animates.
 */
package dislike.dialog;

import android.view.View;

public interface PageController {

    interface PageListener {
        void onPageChanged(int pageId, int offsetX, int offsetY);

        void setAnchorPosition(int anchorPosition);

        void hidePage(int pageId);

        View getPageView(int pageId);
    }

    void setupPage(int pageId, PageListener pageListener, boolean forward);

    int getPageOffset(int anchorPosition);
}
