// Stand-in for the content SDK's blank bottom-bar slot of the news detail page (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public g(Context context) {
        super(context);
    }
}
