// Stand-in for the content SDK's draw player page (com.bytedance.sdk.dp, not served): opened for a feed item with the
// draw ad codes, scene and the host's listeners, it hosts the project's draw feed (DrawFeedPresenter) as a vertical
// pager of the item and the feed's pages, "plays" the entry in view (no video here: it only tells the feed's
// VideoEventReporter), logs the page's JS video events (tag DPDrawJs) and opens the playing video's comment panel.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.core.AppContext;
import app.draw.comment.DrawCommentFragment;
import app.draw.comment.DrawFeedPresenter;
import app.draw.comment.FeedView;
import app.draw.comment.VideoEventReporter;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import sdk.dp.core.feature.content.event.VideoEventCallback;

public class DPDrawPlayActivity extends Activity implements FeedView, VideoEventCallback {
    /** What the next page opened plays; the SDK hands it on in memory, as the item is no Parcelable. */
    static FeedItem sItem;
    static String sAdCodeId;
    static String sNativeAdCodeId;
    static String sScene;
    static IDPAdListener sAdListener;
    static float sReportTopPadding;

    public final List<Object> entries = new ArrayList<>();
    DrawFeedPresenter presenter;
    VideoEventReporter reporter;
    public RecyclerView pager;
    public Button comments;
    int playing = -1;

    /** Opens the player for the item. */
    public static void oooo000o(FeedItem item, String adCodeId, String nativeAdCodeId, String scene,
                                IDPGridListener gridListener, IDPAdListener adListener, float reportTopPadding) {
        sItem = item;
        sAdCodeId = adCodeId;
        sNativeAdCodeId = nativeAdCodeId;
        sScene = scene;
        sAdListener = adListener;
        sReportTopPadding = reportTopPadding;
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPDrawPlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new RecyclerView(this);
        pager.setLayoutManager(new LinearLayoutManager(this));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page is only a text view with the item's title, or "AD" for any other
                // entry, where the SDK's page shows a video player.
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object entry = entries.get(position);
                ((TextView) holder.itemView).setText(entry instanceof FeedItem ? ((FeedItem) entry).getTitle() : "AD");
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    play(((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        FrameLayout root = new FrameLayout(this);
        root.addView(pager);
        comments = new Button(this);
        comments.setText(getString(R.string.ttdp_str_comment_count2, 0));
        comments.setOnClickListener(v -> openComments());
        root.addView(comments, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
        params.mAdCodeId = sAdCodeId;
        params.mNativeAdCodeId = sNativeAdCodeId;
        params.mAdListener = sAdListener;
        params.mReportTopPadding = sReportTopPadding;
        AdLoadParams ad = AdLoadParams.obtain(sScene);
        ad.setCodeId(sAdCodeId);
        ad.setOwnerHash(hashCode());
        reporter = new VideoEventReporter(this);
        presenter = new DrawFeedPresenter();
        presenter.setDrawParams(params);
        presenter.setAdData(ad);
        presenter.setChannel(sItem == null ? null : sItem.getCategory());
        presenter.setSceneTag(sScene);
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public void showItems(boolean isRefresh, List<Object> items) {
        if (items == null) return;
        if (isRefresh) {
            entries.clear();
            if (sItem != null) entries.add(sItem);
            playing = -1;
        }
        entries.addAll(items);
        pager.getAdapter().notifyDataSetChanged();
        if (playing < 0) play(0);
    }

    /** Plays the entry at the position: the one playing before is paused; the feed's last entry asks for more. */
    void play(int position) {
        if (position < 0 || position == playing || position >= entries.size()) return;
        if (playing >= 0) {
            if (entries.get(playing) instanceof FeedItem) reporter.reportVideoPause(null);
            else reporter.reportAdPause();
        }
        playing = position;
        reporter.resetCompleted(position);
        if (entries.get(position) instanceof FeedItem) reporter.reportVideoPlay(null);
        else reporter.reportAdPlay();
        if (position >= entries.size() - 1) presenter.loadMore();
    }

    /** Opens the comment panel of the video playing. */
    void openComments() {
        Object entry = playing < 0 ? null : entries.get(playing);
        if (!(entry instanceof FeedItem)) return;
        FeedItem item = (FeedItem) entry;
        DrawCommentFragment panel = DrawCommentFragment.newInstance(false, item, item.getCategory(),
                ApiClient.formatLink(item.getCategory(), item.getGroupId()), 0);
        panel.setScene(sScene);
        panel.show(null, getFragmentManager(), android.R.id.content);
    }

    @Override
    public void notifyEvent(String event) {
        Log.i("DPDrawJs", event);
    }

    @Override
    public void notifyPlayEvent(String event) {
        Log.i("DPDrawJs", event);
    }

    @Override
    public boolean shouldSkipPlay() {
        return isFinishing();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
