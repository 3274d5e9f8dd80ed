/*
 * Runs one channel's news list. onInitArgs picks the channel and its logger, and onViewCreated
 * wires the RecyclerView to a NewsProviderRegistry adapter and starts the first load. load asks
 * ApiClient for a page of items, replaces or extends the adapter's data and logs the load. The
 * loading flag and cursor are shared by pull to refresh, scrolling to the end and refresh, while
 * an attach/detach listener times how long each FeedItem stays on screen for logging. Taps open
 * the item's detail page or, when no view is passed, drop the row.
 */
package app.dp.news.feed.list.item;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.dp.news.feed.list.base.BaseFragment;
import app.net.RequestParams;
import app.response.FeedResponse;
import app.sdk.news.impl.detail.text.DetailParams;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;

/**
 * One channel's list in the news pager: pages of the channel from the feed API in NewsProviderRegistry's cells,
 * an ad cell after each page when the params name a list ad; pull to refresh, the next page when scrolled to the end, scroll
 * to top; feed_load for each load and client_show for each item that leaves the screen.
 */
public class NewsFeedElement extends BaseFragment implements NewsProviderRegistry.OnItemClickListener {
    public DPWidgetNewsParams params;
    /**
     * Used when the arguments give no key_category.
     */
    public String category = "__all__";
    public NewsProviderRegistry adapter;
    public NewsLogger logger;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Guards load: any call made while a request is in flight is dropped, including a refresh,
     * whose spinner then clears when the earlier request ends.
     */
    public boolean loading;
    /**
     * The largest item cursor seen so far; refresh resets it to 0 and a next-page request sends
     * it.
     */
    public long cursor;
    /**
     * Maps a group id to the elapsedRealtime at which its row was attached; an entry lives only
     * while the row is on screen.
     */
    private final Map<Long, Long> shownAt = new HashMap<>();
    private final Map<Long, Long> maxShown = new HashMap<>();

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_news_frag_list;
    }

    @Override
    public void onInitArgs(Bundle args) {
        if (args != null && args.getString("key_category") != null) {
            category = args.getString("key_category");
        }
        // Made after the category is final, so every stat carries the chosen channel.
        logger = new NewsLogger(category);
    }

    @Override
    public void onViewCreated(View contentView) {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.ttdp_news_list_refresh);
        recyclerView = (RecyclerView) findView(R.id.ttdp_news_list_rv);
        adapter = new NewsProviderRegistry(contentView.getContext(), this, null, params, category);
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The user scrolled down to the end of the list.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    load(false);
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                FeedItem item = itemOf(view);
                if (item != null) shownAt.put(item.getGroupId(), SystemClock.elapsedRealtime());
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FeedItem item = itemOf(view);
                // remove pairs each detach with its attach, so a row detached twice is logged
                // once. For example, attached at 1000 ms and detached at 3500 ms gives 2500; a
                // later stay of 1200 leaves longest at 2500.
                Long since = item == null ? null : shownAt.remove(item.getGroupId());
                if (since != null) {
                    long duration = SystemClock.elapsedRealtime() - since;
                    Long max = maxShown.get(item.getGroupId());
                    long longest = max == null ? duration : Math.max(max, duration);
                    maxShown.put(item.getGroupId(), longest);
                    logger.logClientShow(item.getGroupId(), duration, longest, null);
                }
            }
        });
        load(true);
    }

    private FeedItem itemOf(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        // A view with no adapter position (getChildAdapterPosition gives -1) or a row that is not
        // a FeedItem, such as a Placeholder, yields null, so such rows are not timed.
        if (position < 0 || position >= adapter.oOOo000O().size()) return null;
        Object data = adapter.oOOo000O().get(position);
        return data instanceof FeedItem ? (FeedItem) data : null;
    }

    /** Loads the first page (refresh) or the page after the last one shown. */
    public void load(final boolean refresh) {
        if (loading) return;
        loading = true;
        final long start = SystemClock.elapsedRealtime();
        RequestParams request = RequestParams.create();
        request.setChannel(category);
        if (!refresh) request.setCursor(cursor);
        ApiClient.getInstance().requestWithTask(new ApiCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse data) {
                loading = false;
                refreshLayout.setRefreshing(false);
                List<Object> page = new ArrayList<>();
                if (data != null && data.getItems() != null) {
                    for (FeedItem item : data.getItems()) {
                        page.add(item);
                        // An empty or missing page leaves the cursor as it was, so the next scroll
                        // to the end asks for the same page again.
                        cursor = Math.max(cursor, item.getCursor());
                    }
                }
                // The ad cell is added only after a non-empty page, so an empty load adds no lone
                // ad cell.
                if (!page.isEmpty() && params != null && params.mNewsListAdCodeId != null) {
                    page.add(new Placeholder());
                }
                if (refresh) adapter.setData(page);
                else adapter.addData(page);
                // The second argument is 1 for a refresh and 2 for a next page; the fourth is 1
                // here and 0 in onError, which also passes the message.
                logger.logFeedLoad(SystemClock.elapsedRealtime() - start, refresh ? 1 : 2, 1, 1, null);
            }

            @Override
            public void onError(int code, String msg, FeedResponse data) {
                loading = false;
                refreshLayout.setRefreshing(false);
                logger.logFeedLoad(SystemClock.elapsedRealtime() - start, refresh ? 1 : 2, 1, 0, msg);
            }
        }, request);
    }

    @Override
    public void refresh() {
        if (refreshLayout == null) return;
        refreshLayout.setRefreshing(true);
        // The cursor is cleared before load so the request goes out without one and later pages
        // count on from the new first page.
        cursor = 0;
        load(true);
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= adapter.oOOo000O().size()) return;
        Object data = adapter.oOOo000O().get(position);
        if (view == null) {
            // A disliked ad leaves the list.
            adapter.oOOo000O().remove(position);
            adapter.notifyItemRemoved(position);
        } else if (data instanceof FeedItem) {
            // Marks the item opened by its group id before the detail activity starts with the
            // channel and params it was listed under.
            adapter.setItemOpenedById(((FeedItem) data).getGroupId(), true);
            DPNewsDetailActivity.start(DetailParams.create().item((FeedItem) data).channel(category).params(params));
        }
    }
}
