// Stand-in for the content SDK's nested scroller of the news detail page (com.bytedance.sdk.dp, not served): a
// ScrollView over the article, comments and related list that reports its vertical scrolls; o0oooOo0 lays it out
// again after its content changed height.
package com.bytedance.sdk.dp.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class DPScrollerLayout extends ScrollView {
    private o0_2 listener;

    public DPScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVerticalScrollChangeListener(o0_2 listener) {
        this.listener = listener;
    }

    public int getOwnScrollY() {
        return getScrollY();
    }

    public void o0oooOo0() {
        requestLayout();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && t != oldt) listener.O0OOo0(this, t, oldt, oldl);
    }

    public interface o0_2 {
        void O0OOo0(View scrollerLayout, int scrollY, int oldScrollY, int oldScrollX);
    }
}
