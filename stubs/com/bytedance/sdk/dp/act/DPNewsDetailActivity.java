// Stand-in for the content SDK's news detail page (com.bytedance.sdk.dp, not served): opened for an item's detail
// params, it hosts the project's text detail page; a back press goes to the page first (it may close its comment
// panel instead); oooo000o switches the page's swipe-back on or off.
package com.bytedance.sdk.dp.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.dp.news.feed.list.core.AppContext;
import app.news.detail.text.NewsDetailTextFragment;
import app.sdk.news.impl.detail.text.DetailParams;

public class DPNewsDetailActivity extends FragmentActivity {
    /** The next page's params; the SDK hands them on in memory, as they are no Parcelable. */
    static DetailParams sParams;
    public NewsDetailTextFragment page;
    public boolean swipeBackEnabled = true;

    public static void start(DetailParams params) {
        sParams = params;
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPNewsDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.view.View.generateViewId());
        setContentView(root);
        page = new NewsDetailTextFragment().setNewsParams(sParams);
        getSupportFragmentManager().beginTransaction().replace(root.getId(), page.getFragment()).commitNow();
    }

    public void oooo000o(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    @Override
    public void onBackPressed() {
        if (page == null || page.canBackPress()) {
            super.onBackPressed();
        }
    }
}
