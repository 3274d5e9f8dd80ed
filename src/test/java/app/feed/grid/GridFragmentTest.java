/*
 * Exercises the grid fragment end to end against a local feed server that FeedSession opens for
 * each test. setUp reports a connected Wi-Fi network and registers an event agent that records
 * "event:category_name:group_id" strings, and tearDown undoes each of these. There are two ways to
 * build a grid: openVideoTab goes through the router's video route, and openGridWithAd builds a
 * GridFragment whose params name an ad slot and a listener. Loads finish asynchronously, so each
 * test waits with FeedSession.await before it asserts item counts, view visibility, started
 * activities or reported events.
 */
package app.feed.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPErrorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.TokenRegistrar;
import app.api.server.FeedApiServer;
import app.api.server.FeedSession;
import app.config.HostConfig;
import app.config.TokenStore;
import app.event.EventAgent;
import app.pool.EventDispatcher;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;

@RunWith(RobolectricTestRunner.class)
public class GridFragmentTest {
    private FeedApiServer server;
    /**
     * A copy-on-write list lets the test read it with stream() and contains() while events may
     * still be appended.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final EventAgent agent = new EventAgent() {
        @Override
        public void onEvent(String event) {
        }

        @Override
        public void onEvent(String event, Map<String, String> map) {
            // Yields strings such as "client_show:hotsoon_video:<groupId>", the form the
            // client_show test looks for; the one-argument onEvent records nothing.
            events.add(event + ":" + map.get("category_name") + ":" + map.get("group_id"));
        }
    };
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        // On Wi-Fi.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The network is connected, TYPE_WIFI, subtype 0 and available, so code that checks the
        // active network sees Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server = FeedSession.open();
        // The agent goes on a shared dispatcher, so tearDown removes it from
        // EventDispatcher.agents; otherwise later tests would record into this instance's list.
        EventDispatcher.INSTANCE.register(agent);
    }

    @After
    public void tearDown() {
        // Clears the no-fill slot that one test sets. controller.destroy() relies on every test
        // having assigned controller, which each test here does, either through a helper or
        // directly.
        System.clearProperty("ad.nofill");
        controller.destroy();
        EventDispatcher.agents.remove(agent);
        FeedSession.close(server);
    }

    /** Opens the video tab's route and returns the grid's list. */
    private RecyclerView openVideoTab() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The route yields the fragment instance. commitNow attaches it synchronously, so the
        // recycler view can be found on the next line.
        Fragment page = (Fragment) ARouter.getInstance().build("/quavilor/fragment/video").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity.findViewById(R.id.ttdp_grid_recycler_view);
    }

    /** Opens a grid whose params name the ad slot and a host ad listener, which writes what it hears to heard. */
    private List<Object> openGridWithAd(String slot, List<String> heard) throws Exception {
        DPWidgetGridParams params = DPWidgetGridParams.obtain();
        params.mGridAdCodeId = slot;
        params.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdShow(Map<String, Object> map) {
                heard.add("show:" + map.get("ad_id"));
            }

            @Override
            public void onDPAdFillFail(Map<String, Object> map) {
                heard.add("fill_fail:" + map.get("ad_id"));
            }
        };
        GridFragment grid = new GridFragment();
        grid.setGridParams(params);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid.getFragment()).commitNow();
        RecyclerView list = controller.get().findViewById(R.id.ttdp_grid_recycler_view);
        // The fragment loads the first page asynchronously, so the test waits for items before it
        // reads the adapter's list.
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);
        return ((GridWidget) list.getAdapter()).oOOo000O();
    }

    /** The first page waits for the slot's first ad, which comes third; the host's ad listener hears it shown. */
    @Test
    public void firstPageWaitsForItsAdWhichTheHostListenerHears() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        // Waits for the show report before checking the list, so the ad has had time to arrive.
        List<Object> items = openGridWithAd("gdt_msg", heard);
        FeedSession.await(() -> heard.contains("show:gdt_msg"));
        // 11 items are the server's 10 feed items plus one Placeholder, and index 2 puts that
        // placeholder in third place.
        assertEquals(11, items.size());
        assertTrue(items.get(2) instanceof Placeholder);
        assertTrue(heard.toString(), heard.contains("show:gdt_msg"));
    }

    /** A slot with no fill: the first page shows without an ad, and the host's listener hears the fill fail. */
    @Test
    public void aSlotWithNoFillShowsThePageWithoutTheAd() throws Exception {
        // Naming the slot in ad.nofill makes it get no fill. The result is 10 items, with no
        // Placeholder and a fill_fail report.
        System.setProperty("ad.nofill", "gdt_msg");
        List<String> heard = new CopyOnWriteArrayList<>();
        List<Object> items = openGridWithAd("gdt_msg", heard);
        assertEquals(10, items.size());
        assertTrue(items.stream().noneMatch(item -> item instanceof Placeholder));
        assertTrue(heard.toString(), heard.contains("fill_fail:gdt_msg"));
    }

    /** The video tab shows the server's first page in two columns; a tap on a cell opens the draw player. */
    @Test
    public void videoTabShowsTheGridAndATapOpensTheDrawPlayer() throws Exception {
        RecyclerView list = openVideoTab();
        // Also waits for laid-out children, because the next lines read child 0's tag.
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        View cell = list.getChildAt(0);
        assertEquals("hotsoon_video 1", ((FeedItem) cell.getTag()).getTitle());
        // After a successful load the error view stays hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.ttdp_grid_error_view).getVisibility());

        cell.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A refused request shows the retry view; a tap on it, once the app holds a token again, loads the grid. */
    @Test
    public void aServerErrorShowsTheRetryViewAndRetryLoads() throws Exception {
        // A new server, which refuses the app's token until it registers again.
        server.stop();
        // The replacement server is stored in server, so tearDown's FeedSession.close acts on it;
        // the old one was stopped just above.
        server = FeedApiServer.start();
        HostConfig.INSTANCE.setHost(server.url());
        // While registering is true the refused token stays in place and the first request fails.
        // The test then clears the flag, calls tryRegister(1), and waits until the stored token
        // differs from the refused one before it taps retry.
        TokenRegistrar.registering.set(true);
        RecyclerView list = openVideoTab();
        DPErrorView retry = controller.get().findViewById(R.id.ttdp_grid_error_view);
        FeedSession.await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // A refused first page leaves the adapter empty.
        assertEquals(0, list.getAdapter().getItemCount());

        String refused = TokenStore.getInstance().getToken();
        TokenRegistrar.registering.set(false);
        TokenRegistrar.tryRegister(1);
        FeedSession.await(() -> !refused.equals(TokenStore.getInstance().getToken()));
        retry.retryButton.performClick();
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** An item that stays on screen over a second is reported as client_show with its group id. */
    @Test
    public void anItemVisibleOverOneSecondReportsClientShow() throws Exception {
        RecyclerView list = openVideoTab();
        FeedSession.await(() -> list.getChildCount() > 0);
        // The group id is read before the pause, because the reported event has to carry this
        // cell's id.
        long groupId = ((FeedItem) list.getChildAt(0).getTag()).getGroupId();
        // A pause/resume under a second after the item appeared must report no client_show.
        controller.pause().resume();
        assertTrue(events.stream().noneMatch(e -> e.startsWith("client_show")));

        // 1100 ms is just over the one-second threshold; the next pause is what produces the
        // report.
        Thread.sleep(1100);
        controller.pause().resume();
        assertTrue(events.toString(), events.contains("client_show:hotsoon_video:" + groupId));
    }

    /** A grid shown without params loads and shows the server's first page. */
    @Test
    public void aGridWithoutParamsShowsItsItems() throws Exception {
        // No setGridParams call is made, so the grid loads with its own defaults.
        GridFragment grid = new GridFragment();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid.getFragment()).commitNow();
        RecyclerView list = controller.get().findViewById(R.id.ttdp_grid_recycler_view);
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
