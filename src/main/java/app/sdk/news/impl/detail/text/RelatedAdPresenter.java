/*
 * Loads the related items for a detail page and mixes ad placeholders into them before handing the
 * list to the view. loadRelatedAds fetches one page at a time. If the first ad slot is still open
 * and no cached ad can fill it, the response is held and message 11 is posted 500 ms later. The
 * queue consumer, registered in attachView, posts message 11 at once when an ad event with the
 * related ad id arrives. handleMessage then builds the held list. The slot flags and counters used
 * by buildItems live on the presenter, so ad spacing carries over from one page to the next.
 */
package app.sdk.news.impl.detail.text;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiClient;
import grid.queue.QueueConsumer;
import grid.queue.ReportDispatcher;
import grid.queue.TimedQueueItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;
import app.ad.AdReporter;
import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.log.AppLog;
import app.dp.news.feed.list.settings.SettingsProvider;
import app.event.AdEvent;
import app.response.FeedResponse;
import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;
import app.util.CardHandler;

public class RelatedAdPresenter extends BasePresenter<DetailView> implements DataProvider, CardHandler.CardHandlerCallback {
    /**
     * Holds a fetched response while the first ad is still awaited.
     */
    public static class PendingResult {
        public FeedResponse result;

        public PendingResult(FeedResponse result) {
            this.result = result;
        }
    }

    public DetailParams feedParams;
    public AdLoadParams adParams;

    /**
     * The slots are filled in order: the first slot once, then the second slot once, then a slot
     * at each repeating interval.
     */
    public boolean firstSlotPending = true;
    public boolean secondSlotPending = true;
    /**
     * True from the start of a fetch until its result is shown or fails, including the time a
     * result is held.
     */
    public boolean loading = false;
    public String relatedAdCodeId;

    /**
     * Counts the items since the last placeholder and is reset by addSeparator.
     */
    public int adCounter = 0;
    /**
     * Position in the combined list, placeholders included; starting at -1 makes the first item 0.
     */
    public int listPosition = -1;

    public PendingResult pendingResult;

    public CardHandler handler = new CardHandler(Looper.getMainLooper(), this);

    /**
     * On a matching ad event, any queued timeout is dropped, the consumer removes itself, and
     * message 11 is sent right away so the held result is shown without waiting out the delay.
     */
    public QueueConsumer queueListener = new QueueConsumer() {
        @Override
        public void consume(TimedQueueItem card) {
            if (card instanceof AdEvent) {
                AdEvent cardInfo = (AdEvent) card;

                if (relatedAdCodeId != null && relatedAdCodeId.equals(cardInfo.getAdId())) {
                    handler.removeMessages(11);
                    ReportDispatcher.getInstance().removeConsumer(this);
                    handler.sendEmptyMessage(11);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering the consumer and clearing all handler messages keeps a late timeout or ad
        // event from touching the view after destroy.
        super.onDestroy();

        ReportDispatcher.getInstance().removeConsumer(queueListener);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 11) {
            handler.removeMessages(11);

            loading = false;
            if (view != null && pendingResult != null) {
                AppLog.i("NewsDetailPresenter", "NewsRelated.onApiSuccess: first ad come");
                view.setData(buildItems(pendingResult.result.getItems()));
                pendingResult = null;
            }
        }
    }

    @Override
    public void attachView(DetailView view) {
        super.attachView(view);

        ReportDispatcher.getInstance().addConsumer(queueListener);
    }

    public void setFeedParams(DetailParams params) {
        feedParams = params;

        // relatedAdCodeId is only updated when widget params are present; while it is null the
        // consumer never matches.
        if (feedParams != null && feedParams.params != null) {
            relatedAdCodeId = feedParams.params.mRelatedAdCodeId;
        }
    }

    /**
     * Returns null for a null list. Video items use the video-specific positions. Example with a
     * first position of 3, a follow position of 5 and a separation of 4, with every slot filled:
     * the first placeholder goes before item 3, the second before item 7 and the next before item
     * 10. A slot that cannot be filled does not reset adCounter, so the next check can pass on the
     * very next item.
     */
    public final List<Object> buildItems(List<FeedItem> list) {
        if (list == null) {
            return null;
        }

        int adFirstPos = SettingsProvider.getInstance().getFirstAdPosition();
        int adFollowSep = SettingsProvider.getInstance().getFollowAdInterval();
        int adFollowPos = SettingsProvider.getInstance().getFollowFirstPosition();

        if (feedParams != null && feedParams.item != null && feedParams.item.hasVideo()) {
            adFirstPos = SettingsProvider.getInstance().getVideoFirstAdPosition();
            adFollowSep = SettingsProvider.getInstance().getVideoFollowAdInterval();
            adFollowPos = SettingsProvider.getInstance().getVideoFollowFirstPosition();
        }

        List<Object> result = new ArrayList<>();

        // An ad placeholder is inserted before the item only when a cached ad can fill it
        boolean filled;
        int loadCount = 0;
        for (FeedItem item : list) {
            adCounter++;
            listPosition++;

            filled = false;

            if (firstSlotPending && adCounter >= adFirstPos) {
                firstSlotPending = false;

                // loadCount, the number of placeholders already filled in this call, is passed so
                // that each check covers one more ad.
                filled = AdCacheManager.getInstance().canFill(adParams, loadCount);
                if (filled) {
                    addSeparator(result);
                    // The placeholder takes up a position of its own, so the index moves past it.
                    listPosition++;
                } else {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            } else if (!firstSlotPending && secondSlotPending && adCounter >= adFollowPos - 1) {
                secondSlotPending = false;

                filled = AdCacheManager.getInstance().canFill(adParams, loadCount);
                if (filled) {
                    addSeparator(result);
                    listPosition++;
                } else {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            } else if (!firstSlotPending && !secondSlotPending && adCounter >= adFollowSep - 1) {
                filled = AdCacheManager.getInstance().canFill(adParams, loadCount);
                if (filled) {
                    addSeparator(result);
                    listPosition++;
                } else {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            }

            if (filled) {
                loadCount++;
            }

            result.add(item);
        }

        return result;
    }

    public final void reportAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        // The fill failure is always reported to AdReporter; the widget listener only gets its map
        // when a listener and adParams both exist.
        AdReporter.getInstance().reportFillFail(adParams, adFirstPos, adFollowSep, adFollowPos, listPosition);

        if (null != feedParams && null != feedParams.params && null != feedParams.params.mAdListener && null != adParams) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adParams.getAdId());
            map.put("ad_first_pos", adFirstPos);
            map.put("ad_follow_sep", adFollowSep);
            map.put("ad_follow_pos", adFollowPos);
            feedParams.params.mAdListener.onDPAdFillFail(map);
        }
    }

    public void setAdParams(AdLoadParams adParams) {
        this.adParams = adParams;
    }

    public void loadRelatedAds() {
        // Nothing happens without feedParams, its widget params and an item, or while a fetch is
        // in flight.
        if (null != feedParams && feedParams.params != null && feedParams.item != null) {
            if (loading) {
                return;
            }

            loading = true;
            ApiClient.getInstance().fetchFeed(feedParams.channel, feedParams.item.getItemId(), feedParams.item.getCursor(), new ApiCallback<FeedResponse>() {
                @Override
                public void onError(int code, String msg, FeedResponse data) {
                    AppLog.i("NewsDetailPresenter", "NewsRelated.onApiFailure: " + code + ", " + msg);
                    loading = false;
                    if (view != null) {
                        // A null list tells the view the fetch failed.
                        view.setData(null);
                    }
                }

                @Override
                public void onSuccess(FeedResponse data) {
                    AppLog.i("NewsDetailPresenter", "NewsRelated.onApiSuccess: " + data.getItems().size());
                    // Without a cached first ad, hold the result briefly so the ad can arrive
                    if (firstSlotPending && !AdCacheManager.getInstance().canFill(adParams, 0)) {
                        pendingResult = new PendingResult(data);
                        // Released after 500 ms even if no ad event ever arrives.
                        handler.sendEmptyMessageDelayed(11, 500);
                        return;
                    }

                    // The listener is no longer needed once the first ad is cached or the first
                    // slot is already settled.
                    ReportDispatcher.getInstance().removeConsumer(queueListener);

                    loading = false;
                    if (view != null) {
                        view.setData(buildItems(data.getItems()));
                    }
                }
            });
        }
    }

    public final void addSeparator(List<Object> list) {
        // The reset makes the next slot count from this placeholder.
        adCounter = 0;

        list.add(new Placeholder());
    }
}
