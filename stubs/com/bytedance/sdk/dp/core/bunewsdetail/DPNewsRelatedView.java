// Stand-in for the content SDK's related-news list of the news detail page (com.bytedance.sdk.dp, not served): a
// title row for each related item (a tap tells the page, and o0oOoo00 opens that item's detail page in place of
// this one) and the page's related ad slot for each ad placeholder.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdHolder;
import app.sdk.news.impl.detail.text.DetailParams;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

public class DPNewsRelatedView extends LinearLayout {
    private final List<Object> items = new ArrayList<>();
    private i.O0OOo0 listener;

    public DPNewsRelatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(i.O0OOo0 listener) {
        this.listener = listener;
    }

    public List<Object> getItems() {
        return items;
    }

    /** Shows the list: a title row per item, the related ad slot per placeholder. */
    public void o0oOOoOO(List list) {
        removeAllViews();
        items.clear();
        if (list == null) return;
        items.addAll(list);
        for (int pos = 0; pos < items.size(); pos++) {
            Object item = items.get(pos);
            if (item instanceof FeedItem) {
                TextView row = new TextView(getContext());
                row.setText(((FeedItem) item).getTitle());
                row.setPadding(32, 24, 32, 24);
                final int position = pos;
                row.setOnClickListener(v -> {
                    if (listener != null) listener.a(v, position);
                });
                addView(row);
            } else if (listener != null) {
                AdHolder holder = AdCacheManager.getInstance().getAd(listener.a());
                View ad = holder == null ? null : holder.getAdView();
                if (ad != null) {
                    if (ad.getParent() instanceof ViewGroup) ((ViewGroup) ad.getParent()).removeView(ad);
                    addView(ad);
                }
            }
        }
    }

    /** Opens the related item at position as a detail page of its own and closes this one. */
    public void o0oOoo00(int position) {
        if (listener == null || position < 0 || position >= items.size() || !(items.get(position) instanceof FeedItem)) {
            return;
        }
        DetailParams current = listener.b();
        DetailParams next = DetailParams.create().item((FeedItem) items.get(position))
                .channel(current == null ? null : current.channel).params(current == null ? null : current.params);
        next.fromRelated = true;
        next.fromGid = listener.c();
        DPNewsDetailActivity.start(next);
        listener.d();
    }
}
