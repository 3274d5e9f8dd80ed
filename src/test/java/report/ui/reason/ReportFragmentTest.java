/*
 * Runs the report page against a local FeedApiServer. setUp starts the server, points HostConfig
 * at it and registers a token, then waits until Session has a current session; tearDown stops the
 * server and clears the host. A draw listener and the fragment callback write into one shared
 * results list, so a single assertion checks both what was reported and the order. After a commit,
 * the tests poll while idling the main looper, because the server's answer is not there at once.
 */
package report.ui.reason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.TokenRegistrar;
import app.api.server.FeedApiServer;
import app.base.core.user.session.Session;
import app.config.HostConfig;
import app.dp.news.feed.list.base.BaseFragment;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/** The report page: a reason, the original link that type 321 needs, and the commit to the feed server. */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {
    private FeedApiServer server;
    /**
     * A CopyOnWriteArrayList, so it can take adds from another thread while the test reads it.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = FeedApiServer.start();
        HostConfig.INSTANCE.setHost(server.url());
        // The attempt count is reset so that one test's registrations do not carry over into the
        // next.
        TokenRegistrar.attempts.set(0);
        TokenRegistrar.tryRegister(1);
        // Polls at most 150 times with 20 ms between tries, about 3 s, and stops as soon as a
        // session exists; if none appears, setUp goes on without failing.
        for (int i = 0; i < 150 && Session.INSTANCE.getCurrent() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // The host is cleared so later code does not reach a server that has stopped.
        HostConfig.INSTANCE.setHost(null);
    }

    private static String toastText() {
        // Assumes the latest toast's view is a TextView and reads its text.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private ReportFragment.ReportFragmentCallback recordingCallback() {
        return new ReportFragment.ReportFragmentCallback() {
            public void onPageShow(BaseFragment p) { }
            public void onPageHide(BaseFragment p) { }
            // Writes "callback:true" or "callback:false" into the same list the draw listener
            // uses.
            public void onReportResult(boolean success) { results.add("callback:" + success); }
        };
    }

    /** Adds the page to a new activity and lays out its reason list; returns the page's view. */
    private static View show(ReportFragment page) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow makes the view exist before requireView runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        View root = page.getFragment().requireView();
        RecyclerView list = root.findViewById(R.id.ttdp_report_list);
        // measure(0, 0) passes UNSPECIFIED for both sides; the layout then creates item views,
        // since findViewHolderForAdapterPosition returns null for items not laid out, and the
        // tests reach position 7.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return root;
    }

    @Test
    public void plagiarismNeedsAValidLinkThenTheReportIsCommitted() throws Exception {
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
        params.mListener = new IDPDrawListener() {
            @Override
            public void onDPReportResult(boolean success, Map<String, Object> extra) {
                // Records the outcome with the item's group_id, for example "true:42".
                results.add(success + ":" + extra.get("group_id"));
            }
        };
        // A FeedItem that carries only group_id 42.
        FeedItem item = new Gson().fromJson("{\"group_id\":42}", FeedItem.class);
        ReportFragment page = ReportFragment.newInstance(true).withDrawParams(params).withReport("video_hot", item)
                .withCallback(recordingCallback());
        View root = show(page);
        RecyclerView list = root.findViewById(R.id.ttdp_report_list);
        Button commit = root.findViewById(R.id.ttdp_btn_report_commit);
        EditText link = root.findViewById(R.id.ttdp_report_original_link);
        // The list shows nine reasons, and commit stays off until one is picked.
        assertEquals(9, list.getAdapter().getItemCount());
        assertFalse(commit.isEnabled());

        // 抄袭 (321) opens the link field and keeps commit off until a link is typed; a bad link is refused.
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ttdp_report_original_link_layout).getVisibility());
        assertFalse(commit.isEnabled());
        // A blank link is refused with the link tip.
        link.setText("  ");
        commit.performClick();
        assertEquals(root.getContext().getString(R.string.ttdp_report_original_link_tip), toastText());
        // Text that is not a link gets the correct-link tip instead.
        link.setText("not a link");
        commit.performClick();
        assertEquals(root.getContext().getString(R.string.ttdp_report_original_correct_link_tip), toastText());
        ShadowLooper.idleMainLooper();
        // The looper is idled first so that any posted result would have shown up; none did,
        // because nothing was sent.
        assertTrue(results.isEmpty());

        link.setText("https://example.com/original/1");
        ((EditText) root.findViewById(R.id.ttdp_report_complain_des)).setText("copied");
        // The counter shows 6, the length of "copied".
        assertEquals("6", ((TextView) root.findViewById(R.id.ttdp_report_des_count)).getText().toString());
        commit.performClick();
        // Waits for both entries: the listener's and the callback's.
        for (int i = 0; i < 150 && results.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The listener's result comes before the fragment callback.
        assertEquals("[true:42, callback:true]", results.toString());
    }

    @Test
    public void drawParamsWithoutAListenerStillTellTheFragmentCallback() throws Exception {
        FeedItem item = new Gson().fromJson("{\"group_id\":42}", FeedItem.class);
        ReportFragment page = ReportFragment.newInstance(true).withDrawParams(DPWidgetDrawParams.obtain())
                .withReport("video_hot", item)
                .withCallback(recordingCallback());
        View root = show(page);
        RecyclerView list = root.findViewById(R.id.ttdp_report_list);
        // Position 0 needs no link, so commit goes straight to the server.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        root.findViewById(R.id.ttdp_btn_report_commit).performClick();
        for (int i = 0; i < 150 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // With no listener in the params, only the fragment callback records a result.
        assertEquals("[callback:true]", results.toString());
    }
}
