// Stand-in for the content SDK's related-news list contract (com.bytedance.sdk.dp, not served): what the related
// view asks its page (the item tapped, close, the group id, the ad slot and the detail params).
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import app.dp.news.feed.list.ad.AdLoadParams;
import app.sdk.news.impl.detail.text.DetailParams;

public final class i {
    private i() {
    }

    public interface O0OOo0 {
        void a(View view, int position);

        void d();

        long c();

        AdLoadParams a();

        DetailParams b();
    }
}
