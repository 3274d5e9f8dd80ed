package app.news.detail.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.web.DPWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.server.FeedApiServer;
import app.api.server.FeedSession;
import app.dp.news.feed.list.item.NewsProviderRegistry;
import app.draw.comment.DrawCommentFragment;
import app.event.EventAgent;
import app.jsbridge.JsBridge;
import app.pool.EventDispatcher;
import app.sdk.news.impl.detail.text.DetailParams;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTextFragmentTest {
    private FeedApiServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final EventAgent agent = FeedSession.recorder(events, "group_id");
    private ActivityController<FragmentActivity> tab;
    private ActivityController<DPNewsDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        server = FeedSession.open();
        EventDispatcher.INSTANCE.register(agent);
    }

    @After
    public void tearDown() {
        System.clearProperty("ad.nofill");
        if (detail != null) detail.destroy();
        if (tab != null) tab.destroy();
        EventDispatcher.agents.remove(agent);
        FeedSession.close(server);
    }

    /** Opens the news tab: its list, once filled. */
    private RecyclerView openNewsList() throws Exception {
        tab = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = tab.get();
        Fragment page = (Fragment) ARouter.getInstance().build("/quavilor/fragment/news").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FeedSession.await(() -> activity.findViewById(R.id.ttdp_news_list_rv) != null
                && ((RecyclerView) activity.findViewById(R.id.ttdp_news_list_rv)).getAdapter().getItemCount() > 0);
        return activity.findViewById(R.id.ttdp_news_list_rv);
    }

    /** Opens the news tab and taps the first item of its list: the detail page it opens. */
    private NewsDetailTextFragment openFirstArticle() throws Exception {
        RecyclerView list = openNewsList();
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = (RecyclerView.Adapter) list.getAdapter();
        RecyclerView.ViewHolder holder = cells.createViewHolder(list, cells.getItemViewType(0));
        cells.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        return openedArticle();
    }

    private NewsDetailTextFragment openedArticle() {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = Robolectric.buildActivity(DPNewsDetailActivity.class, opened).setup();
        return detail.get().page;
    }

    /** The first list item's article, for news params naming its two ad slots: the first has no fill, the second renders. */
    @Test
    public void anAdThatFailsToRenderIsHidden() throws Exception {
        System.setProperty("ad.nofill", "lock_news");
        RecyclerView list = openNewsList();
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
        params.mNewsFirstAdCodeId = "lock_news";
        params.mNewsSecondAdCodeId = "gdt_msg";
        FeedItem item = (FeedItem) ((NewsProviderRegistry) list.getAdapter()).oOOo000O().get(0);
        DPNewsDetailActivity.start(DetailParams.create().item(item).channel("news_hot").params(params));
        NewsDetailTextFragment page = openedArticle();

        FeedSession.await(() -> page.ad1Layout.getVisibility() == View.GONE && page.secondAdLoaded);
        assertEquals(View.GONE, page.ad1Layout.getVisibility());
        assertEquals(View.VISIBLE, page.ad2Layout.getVisibility());
        assertEquals(1, ((ViewGroup) page.ad2Layout.getChildAt(0)).getChildCount());
    }

    /** A tap on a news item opens its article page with its title, article link and the related list. */
    @Test
    public void listTapOpensArticleWithRelatedList() throws Exception {
        NewsDetailTextFragment page = openFirstArticle();
        DPNewsDetailActivity activity = detail.get();

        assertEquals("news_hot 1", ((TextView) activity.findViewById(R.id.ttdp_detail_text_title)).getText().toString());
        assertTrue(shadowOf(page.newsWebView).getLastLoadedUrl().startsWith(server.url() + "/article/"));
        assertTrue(shadowOf(page.commentWebView).getLastLoadedUrl().startsWith(server.url() + "/a"
                + page.newsParams.item.getGroupId() + "/comment/"));
        FeedSession.await(() -> page.relatedView.getChildCount() > 0);
        assertEquals(10, page.relatedView.getChildCount());
        assertTrue(events.contains("news_detail_enter:" + page.newsParams.item.getGroupId()));
    }

    /** The article's script asks the bridge for the dynamic config and gets it back; its trackEvent is reported. */
    @Test
    public void bridgeCallsReachTheArticleHandlers() throws Exception {
        NewsDetailTextFragment page = openFirstArticle();
        DPWebView web = page.newsWebView;
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("IESJSBridge");

        bridge.call("{\"func\":\"getDynamicConfig\",\"callbackId\":\"cb7\"}");
        bridge.call("{\"func\":\"trackEvent\",\"params\":{\"event\":\"click_detail\",\"params\":{\"a\":1}}}");
        ShadowLooper.idleMainLooper();

        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("IESJSBridgeCallback(\"cb7\"") && script.contains("expandBtn"));
        assertTrue(events.contains("click_detail:" + page.newsParams.item.getGroupId()));
    }

    /** The comment page's jumpToPage/replyDetail opens the comment panel; dragging it down closes it. */
    @Test
    public void replyDetailOpensCommentPanelThatDragCloses() throws Exception {
        NewsDetailTextFragment page = openFirstArticle();
        JsBridge bridge = (JsBridge) shadowOf(page.commentWebView).getJavascriptInterface("IESJSBridge");

        bridge.call("{\"func\":\"jumpToPage\",\"params\":{\"pageName\":\"replyDetail\",\"url\":\"" + server.url()
                + "/article/1\",\"pageMeta\":{\"replyCount\":12}}}");
        ShadowLooper.idleMainLooper();
        DrawCommentFragment panel = page.backHandler;
        assertNotNull(panel);
        assertNotNull(page.getHostFragment().getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag"));
        assertTrue(panel.titleView.getText().toString().contains("12"));
        assertEquals(false, detail.get().swipeBackEnabled);

        View drag = panel.dragView;
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100000, 0));
        ShadowLooper.idleMainLooper();

        assertNull(page.getHostFragment().getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag"));
        assertNull(page.backHandler);
        assertEquals(true, detail.get().swipeBackEnabled);
    }
}
