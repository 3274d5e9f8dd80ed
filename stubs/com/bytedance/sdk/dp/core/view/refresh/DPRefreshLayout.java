// Stand-in for the content SDK's pull-to-refresh layout (com.bytedance.sdk.dp, not served): a frame around the
// list that keeps its refreshing and loading flags; the list's own scroll listener asks for the next page.
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {
    private boolean refreshing;
    private boolean loading;
    private oOooo0_2 loadListener;

    /** Told when the end of the list is pulled. */
    public interface oOooo0_2 {
        void a();
    }

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanSecondFloor(boolean can) {
    }

    public void setRefreshEnable(boolean enable) {
    }

    public void setOnLoadListener(oOooo0_2 listener) {
        loadListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
