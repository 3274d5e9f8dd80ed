// Stand-in for the content SDK's multi-like burst view (com.bytedance.sdk.dp, not served): it plays no burst, so it
// takes no touch and the like button's own click handles the tap.
package com.bytedance.sdk.dp.core.view.digg;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class MultiDiggView extends View {
    public MultiDiggView(Context context) {
        super(context);
    }

    public boolean o00O0oOo(View anchor, boolean liked, MotionEvent event) {
        return false;
    }
}
