// Stand-in for the content SDK's dislike page flipper (com.bytedance.sdk.dp, not served): holds the dialog's pages
// and tells each page's height.
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import dislike.dialog.PageController;

public class DPPageFlipper extends FrameLayout implements PageController {

    public DPPageFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the listener's first count pages and shows the first. */
    @Override
    public void setupPage(int count, PageListener pageListener, boolean forward) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View page = pageListener.getPageView(i);
            if (page != null) addView(page);
        }
        pageListener.setAnchorPosition(0);
    }

    @Override
    public int getPageOffset(int position) {
        View page = getChildAt(position);
        if (page == null) return 0;
        if (page.getMeasuredHeight() == 0) page.measure(0, 0);
        return page.getMeasuredHeight();
    }
}
