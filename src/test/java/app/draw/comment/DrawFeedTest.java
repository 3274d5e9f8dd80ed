/*
 * Opens the draw player through oooo000o for a tapped feed item, building the activity from the
 * Intent it starts, against the local feed server. It checks that the first page puts the tapped
 * item first and ad slots after the third item and four items later. It also checks that no fill
 * failure reaches the listener, that the play event is logged under "DPDrawJs", and that the
 * comment button opens the comment panel. A second test feeds the comment web view an error and
 * then a finished page, and expects the error view to stay up. setUp opens the feed session, and
 * tearDown destroys the activity before closing it.
 */
package app.draw.comment;

import static app.live.LiveTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.server.FeedApiServer;
import app.api.server.FeedSession;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;

@RunWith(RobolectricTestRunner.class)
public class DrawFeedTest {
    private FeedApiServer server;
    private ActivityController<DPDrawPlayActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = FeedSession.open();
    }

    @After
    public void tearDown() {
        controller.destroy();
        FeedSession.close(server);
    }

    /**
     * The draw player opened for a grid item shows it, then the feed's first page with ad slots after the 3rd item
     * and 4 items later (drawlive.xml), held until the slot's ad came; the item in view plays, and its play event
     * reaches the page's JS callback; its comment button opens the comment panel.
     */
    @Test
    public void drawPlayerShowsTheFeedWithAdSlotsAndPlays() throws Exception {
        List<Map<String, Object>> fillFails = new ArrayList<>();
        // Only group id, title and category are set; the title lets the test find this item first
        // in the entries.
        FeedItem item = new Gson().fromJson("{\"group_id\":7,\"title\":\"tapped\",\"category\":\"news_hot\"}",
                FeedItem.class);
        // oooo000o starts the activity, so its Intent is taken from the shadow application below.
        DPDrawPlayActivity.oooo000o(item, "lock_news", "", "draw", null, new IDPAdListener() {
            @Override
            public void onDPAdFillFail(Map<String, Object> map) {
                fillFails.add(map);
            }
        }, 64);
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(DPDrawPlayActivity.class, intent).setup();
        DPDrawPlayActivity player = controller.get();
        // More than one item means the feed's page has arrived after the tapped item.
        await(() -> player.pager.getAdapter().getItemCount() > 1);

        List<Object> entries = player.entries;
        // Items at 0–2, a slot at 3, four items at 4–7, a slot at 8, then items at 9–12 give 13
        // entries: 11 items and 2 slots.
        assertEquals(13, entries.size());
        assertEquals("tapped", ((FeedItem) entries.get(0)).getTitle());
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i) instanceof Placeholder) slots.add(i);
        }
        assertEquals(List.of(3, 8), slots);
        // Index 4 is the first item after the first slot.
        assertEquals("news_hot 3", ((FeedItem) entries.get(4)).getTitle());
        assertTrue(fillFails.isEmpty());
        // The first log under "DPDrawJs" is the play event passed to the page's JS callback.
        assertEquals("onVideoPlay", ShadowLog.getLogsForTag("DPDrawJs").get(0).msg);

        player.comments.performClick();
        ShadowLooper.idleMainLooper();
        // The comment panel is a fragment added under the tag "dp_draw_comment2_tag".
        assertTrue(player.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag") != null);
    }

    /** The comment page fails to load and then finishes: the error view with its retry stays up. */
    @Test
    public void aFailedCommentPageKeepsTheErrorViewAfterItFinishes() throws Exception {
        FeedItem item = new Gson().fromJson("{\"group_id\":7,\"category\":\"news_hot\"}", FeedItem.class);
        // No ad listener is needed here, so null is passed.
        DPDrawPlayActivity.oooo000o(item, "lock_news", "", "draw", null, null, 64);
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(DPDrawPlayActivity.class, intent).setup();
        DPDrawPlayActivity player = controller.get();
        await(() -> player.pager.getAdapter().getItemCount() > 1);
        player.comments.performClick();
        ShadowLooper.idleMainLooper();

        WebView web = player.findViewById(R.id.ttdp_draw_comment_web);
        // The shadow gives the url the comment page loaded and its client, so the test can call
        // the callbacks itself.
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Reports a host lookup failure for the main frame, as a page that could not load.
        client.onReceivedError(web, mainFrame(url), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The page finishes after the error, and the error view must stay visible rather than
        // being hidden.
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ttdp_draw_comment_error_view).getVisibility());
    }

    /**
     * Builds a GET request for the url, marked as the main frame, with no redirect, no gesture and
     * no headers.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
