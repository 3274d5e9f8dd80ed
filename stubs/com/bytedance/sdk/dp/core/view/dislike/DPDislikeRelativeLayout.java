// Stand-in for the content SDK's dislike content layout (com.bytedance.sdk.dp, not served): a RelativeLayout
// that tells its callback when it is tapped.
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DPDislikeRelativeLayout extends RelativeLayout {
    private O0OOo0 callback;

    public interface O0OOo0 {
        void a();
    }

    public DPDislikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (callback != null) callback.a();
        });
    }

    public void setCallback(O0OOo0 callback) {
        this.callback = callback;
    }
}
