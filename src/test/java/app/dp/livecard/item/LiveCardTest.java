/*
 * Opens the live-card list against the local feed server after starting an anchor's play. It
 * checks the first page: its cards, the slot's ad card in third place, and the first card playing
 * its stream. It also checks that the ad card's video start reaches the host's ad listener, and
 * that a slot with no ad answers its load with one error. setUp opens the feed session before
 * building the list, and tearDown closes that session.
 */
package app.dp.livecard.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.server.FeedApiServer;
import app.api.server.FeedSession;
import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdHolder;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.sdk.core.common.ad.AdLoadCallback;
import app.dp.sdk.core.common.ad.AdRequest;
import app.dp.sdk.core.common.card.CardHelper;
import app.live.LiveTestBase;
import app.live.request.LiveRequestFactory;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

@RunWith(RobolectricTestRunner.class)
public class LiveCardTest extends LiveTestBase {
    private FeedApiServer feed;
    /**
     * Every ad-play map the host listener hears, in order.
     */
    private final List<Map<String, Object>> adPlays = new ArrayList<>();
    private LiveCardRecyclerView list;

    /**
     * The feed session must be open before the start-play request and the list's first page, which
     * come from its server.
     */
    @Before
    public void openLiveCards() throws Exception {
        feed = FeedSession.open();
        send(LiveRequestFactory.buildStartPlayRequest("anchor1", 1, null, null));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DPWidgetLiveCardParams params = DPWidgetLiveCardParams.obtain();
        // "lock_news" is the slot whose ad fills the ad card.
        params.mLiveCardCodeId = "lock_news";
        params.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdPlayStart(Map<String, Object> map) {
                adPlays.add(map);
            }
        };
        list = DPSdk.factory().createLiveCard(activity, params);
        // Setting the list as the content view attaches it, so it lays out and binds items.
        activity.setContentView(list);
        // The first page may be held up to 500 ms for the slot's ad, so the clock moves while waiting.
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void closeFeed() {
        FeedSession.close(feed);
    }

    /**
     * Looks up the bound holder at that position; findViewHolderForAdapterPosition returns null
     * for an unbound row, so only laid-out positions can be used.
     */
    private ViewGroup frame(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ttdp_live_card_item_frame);
    }

    /** The first page shows anchors' cards with the slot's ad card third; the first card plays its anchor's stream. */
    @Test
    public void firstPageShowsLiveCardsAndTheFirstPlays() throws Exception {
        // The list returned by oOOo000O holds the page's 10 entries; index 2, the third, carries
        // the slot's code id.
        List<Object> cards = ((LiveCardAdapter) list.getAdapter()).oOOo000O();
        assertEquals(10, cards.size());
        assertTrue(((FeedItem) cards.get(0)).isLiveCard());
        assertEquals("lock_news", ((FeedItem) cards.get(2)).getCodeId());
        // The first card's player is the frame's first child, and its playing state is observed
        // until true.
        await(() -> Boolean.TRUE.equals(CardHelper.observePlaying(frame(0).getChildAt(0)).getValue()));
        assertEquals(Boolean.TRUE, CardHelper.observePlaying(frame(0).getChildAt(0)).getValue());
    }

    /** The ad card shows the slot's ad once it came; its video's start reaches the host's ad listener. */
    @Test
    public void adCardPassesItsPlayToTheHostListener() throws Exception {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(2, 0);
        ShadowLooper.idleMainLooper();
        await(() -> !adPlays.isEmpty());
        assertEquals("lock_news", adPlays.get(0).get("ad_id"));
    }

    /** An ad card whose slot has no ad hears so, in place of waiting for an ad that won't come. */
    @Test
    public void aSlotWithoutAnAdAnswersTheCardWithAnError() throws Exception {
        // The property names "gdt_yuans" as a slot without ads; the finally clause clears it so
        // other tests get ads again.
        System.setProperty("ad.nofill", "gdt_yuans");
        List<String> errors = new ArrayList<>();
        try {
            AdLoadParams params = AdLoadParams.obtain(null);
            params.setCodeId("gdt_yuans");
            AdCacheManager.getInstance().loadAd(params, AdRequest.create(), new AdLoadCallback.Callback() {
                @Override
                public void onSuccess(List<AdHolder> data) {
                }

                @Override
                public void onError(int code, String msg) {
                    errors.add(msg);
                }
            });
            FeedSession.await(() -> !errors.isEmpty());
        } finally {
            System.clearProperty("ad.nofill");
        }
        // Exactly one error shows the load answered once.
        assertEquals(1, errors.size());
    }
}
