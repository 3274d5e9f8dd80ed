// Stand-in for the content SDK's author page (com.bytedance.sdk.dp, not served): the tree holds no piece of that
// page, so opening it for an item's author goes to the router as a path it answers as unknown.
package com.bytedance.sdk.dp.act;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.IDPGridListener;

import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

public final class DPAuthorActivity {
    private DPAuthorActivity() {
    }

    /** Opens the author page of the item. */
    public static void oooo000o(FeedItem item, String authorName, String drawAdCodeId, String scene,
                                IDPGridListener listener, float reportTopPadding) {
        ARouter.getInstance().build("/dp/author").navigation();
    }
}
