package app.quavilor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.TokenRegistrar;
import app.api.server.FeedApiServer;
import app.base.core.user.session.Session;
import app.config.HostConfig;
import app.event.EventAgent;
import app.news.pager.NewsPagerAdapter;
import app.pool.EventDispatcher;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {
    private FeedApiServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = FeedApiServer.start();
        HostConfig.INSTANCE.setHost(server.url());
        TokenRegistrar.attempts.set(0);
        TokenRegistrar.tryRegister(1);
        await(() -> Session.INSTANCE.getCurrent() != null);
        EventDispatcher.INSTANCE.register(new EventAgent() {
            @Override
            public void onEvent(String event) {
            }

            @Override
            public void onEvent(String event, Map<String, String> map) {
                events.add(event + ":" + map.get("category_name") + ":" + map.get("action_type"));
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        HostConfig.INSTANCE.setHost(null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The news tab's route shows the API's channels as tabs; a channel's list shows its first page in text and
     * small-image cells, loads the next page at the end, and refreshes back to the first; feed_load is reported.
     */
    @Test
    public void newsTabShowsChannelsAndPagesTheList() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/quavilor/fragment/news").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        await(() -> activity.findViewById(R.id.ttdp_news_list_rv) != null
                && ((RecyclerView) activity.findViewById(R.id.ttdp_news_list_rv)).getAdapter().getItemCount() > 0);
        NewsViewPager pager = activity.findViewById(R.id.ttdp_news_vp_content);
        NewsPagerAdapter tabs = (NewsPagerAdapter) pager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertEquals("news_hot", tabs.getTabTitle(0));

        RecyclerView list = activity.findViewById(R.id.ttdp_news_list_rv);
        assertEquals(10, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertNotNull(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ttdp_news_small_image));
        assertEquals(null, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ttdp_news_small_image));
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(events.contains("feed_load:news_hot:2"));

        int refreshes = java.util.Collections.frequency(events, "feed_load:news_hot:1");
        tabs.refreshPage(0);
        await(() -> java.util.Collections.frequency(events, "feed_load:news_hot:1") > refreshes);
        assertEquals("news_hot 1", ((FeedItem) ((app.dp.news.feed.list.item.NewsProviderRegistry) list.getAdapter())
                .oOOo000O().get(0)).getTitle());
        assertEquals(refreshes + 1, java.util.Collections.frequency(events, "feed_load:news_hot:1"));
    }
}
