package app.quavilor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;
import com.mc.cpyr.guide.Guide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.server.FeedApiServer;
import app.api.server.FeedSession;
import app.event.EventAgent;
import app.guide.store.GuidePrefs;
import app.main.MainActivity;
import app.news.pager.NewsPagerAdapter;
import app.news.pager.NewsTabView;
import app.pool.EventDispatcher;
import app.request.TokenRequest;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import widget.news.NewsWidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {
    private FeedApiServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final EventAgent agent = FeedSession.recorder(events, "category_name", "action_type");
    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = FeedSession.open();
        EventDispatcher.INSTANCE.register(agent);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        ShadowLooper.idleMainLooper();
        EventDispatcher.agents.remove(agent);
        FeedSession.close(server);
    }

    /** The cell the list makes for the item at position. */
    private static View cell(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = (RecyclerView.Adapter) list.getAdapter();
        RecyclerView.ViewHolder holder = cells.createViewHolder(list, cells.getItemViewType(position));
        cells.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The news tab's route shows the API's channels as tabs; a channel's list shows its first page in text and
     * small-image cells, loads the next page at the end, and refreshes back to the first; feed_load is reported.
     */
    @Test
    public void newsTabShowsChannelsAndPagesTheList() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Fragment page = (Fragment) ARouter.getInstance().build("/quavilor/fragment/news").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        FeedSession.await(() -> activity.findViewById(R.id.ttdp_news_list_rv) != null
                && ((RecyclerView) activity.findViewById(R.id.ttdp_news_list_rv)).getAdapter().getItemCount() > 0);
        NewsViewPager pager = activity.findViewById(R.id.ttdp_news_vp_content);
        NewsPagerAdapter tabs = (NewsPagerAdapter) pager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertEquals("news_hot", tabs.getTabTitle(0));

        RecyclerView list = activity.findViewById(R.id.ttdp_news_list_rv);
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotNull(cell(list, 2).findViewById(R.id.ttdp_news_small_image));
        assertEquals(null, cell(list, 0).findViewById(R.id.ttdp_news_small_image));
        // A short pager, so that a page of the list is longer than the screen.
        pager.getLayoutParams().height = 150;
        pager.requestLayout();
        ShadowLooper.idleMainLooper();
        list.scrollBy(0, 100000);
        FeedSession.await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(events.contains("feed_load:news_hot:2"));

        int refreshes = java.util.Collections.frequency(events, "feed_load:news_hot:1");
        tabs.refreshPage(0);
        FeedSession.await(() -> java.util.Collections.frequency(events, "feed_load:news_hot:1") > refreshes);
        assertEquals("news_hot 1", ((FeedItem) ((app.dp.news.feed.list.item.NewsProviderRegistry) list.getAdapter())
                .oOOo000O().get(0)).getTitle());
        assertEquals(refreshes + 1, java.util.Collections.frequency(events, "feed_load:news_hot:1"));
    }

    /** Opens the news tab's page and waits until shown. */
    private void openNewsPage(BooleanSupplier shown) throws InterruptedException {
        if (controller == null) controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Fragment page = (Fragment) ARouter.getInstance().build("/quavilor/fragment/news").navigation();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        FeedSession.await(shown);
        ShadowLooper.idleMainLooper();
    }

    private boolean tabsShown() {
        return controller.get().findViewById(R.id.ttdp_news_tab_channel) != null;
    }

    /** The guide overlays over the activity's content. */
    private int guides() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        int guides = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getClass().getName().startsWith(Guide.class.getName())) guides++;
        }
        return guides;
    }

    /** The font-size guide shows over the news page once, goes after 5 s, and doesn't show on the next visit. */
    @Test
    public void fontGuideShowsOnceAndGoesAfterFiveSeconds() throws Exception {
        GuidePrefs.instance.setFontGuideTime(0);
        // The jitter on show plays about 1.2 s of the clock before the page is seen.
        openNewsPage(() -> guides() == 1);
        assertEquals(1, guides());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, guides());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, guides());

        openNewsPage(this::tabsShown);
        assertEquals(0, guides());
    }

    /** The calendar tab's unseen copy of the news page leaves the font-size guide to the news tab. */
    @Test
    public void fontGuideShowsOnTheNewsTabAfterTheCalendarTab() throws Exception {
        GuidePrefs.instance.setFontGuideTime(0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectTab("main_tab_600");
        FragmentManager calendar = controller.get().getSupportFragmentManager().findFragmentByTag("main_tab_600").getChildFragmentManager();
        // the calendar's copy of the news page has its feed page, and has queued its guide
        FeedSession.await(() -> calendar.findFragmentById(cn.bweandroidhvc.ldctspower.R.id.calendar_news) instanceof NewsFeedFragment
                && !calendar.getFragments().get(0).getChildFragmentManager().getFragments().isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(0, guides());

        selectTab("main_tab_800");
        FeedSession.await(() -> guides() == 1);
        assertEquals(1, guides());
    }

    /** Taps the main screen's tab items until the tab with the tag shows. */
    private void selectTab(String tag) {
        ViewGroup bar = controller.get().findViewById(cn.bweandroidhvc.ldctspower.R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            Fragment tab = controller.get().getSupportFragmentManager().findFragmentByTag(tag);
            if (tab != null && tab.isVisible()) return;
            bar.getChildAt(i).performClick();
        }
    }

    /** The channel strip shows each channel in its NewsTabView, the selected one marked. */
    @Test
    public void channelTabShowsItsTitle() throws Exception {
        openNewsPage(this::tabsShown);
        ViewGroup strip = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.ttdp_news_tab_channel)).getChildAt(0);
        NewsTabView tab = (NewsTabView) strip.getChildAt(0);
        assertEquals("news_hot", tab.titleView.getText().toString());
        assertEquals(true, tab.isSelected());
    }

    /** A news widget's request answers the first item of its feed url from the feed API. */
    @Test
    public void tokenRequestAnswersTheFirstItem() throws Exception {
        AtomicReference<FeedItem> first = new AtomicReference<>();
        NewsWidgetConfig widget = new NewsWidgetConfig(DPWidgetNewsParams.obtain(),
                server.url() + "/data/stream/v3/?category=news_tech", null);
        new TokenRequest(widget, first::set).start();
        FeedSession.await(() -> first.get() != null);
        assertEquals("news_tech 1", first.get().getTitle());
    }
}
