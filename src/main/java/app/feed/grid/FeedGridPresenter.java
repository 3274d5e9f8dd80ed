/*
 * Loads grid feed pages and splices ad Placeholder cells into them before handing them to the
 * attached view. requestFeed sends one request at a time, guarded by loading. On success it either
 * delivers at once or, while the first ad is not cached, parks the page in pendingResponse and
 * waits up to 500 ms on the main-looper handler. cacheListener, registered by attachView, cuts
 * that wait short when an AdReadyItem with the current ad id arrives, and both paths end in
 * handleMessage. insertAds keeps its spacing counters across pages until a refresh resets them,
 * and each request outcome is also reported to the host's grid listener.
 */
package app.feed.grid;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dp.news.feed.list.log.AppLog;
import app.util.CardHandler;
import app.net.RequestParams;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.o00oOo0O.AdReadyItem;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ErrorMessages;
import grid.queue.QueueConsumer;
import grid.queue.TimedQueueItem;
import grid.queue.ReportDispatcher;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.oOooO000.ThemeConfig;
import app.response.FeedResponse;
import app.dp.news.feed.list.ad.AdCacheManager;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.ooO0Ooo0.AdEventReporter;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;

public class FeedGridPresenter extends BasePresenter<FragmentContract> implements CardHandler.CardHandlerCallback, DataProvider {

    public DPWidgetGridParams gridParams;

    /**
     * Bound to the main looper, so message 1 and handleMessage run on the UI thread whichever
     * thread sends the message.
     */
    public CardHandler handler;
    /**
     * Page held back while waiting for the first ad; set only in onSuccess, cleared by a refresh
     * or once handleMessage delivers it.
     */
    public PendingResponse pendingResponse;
    /**
     * True until insertAds reaches the first ad slot; a refresh sets it again, and while it is
     * true onSuccess may defer delivery.
     */
    public boolean firstAdPending = true;
    /**
     * Second stage: one slot placed by adFollowPos after the first ad, after which every slot uses
     * adFollowSep.
     */
    public boolean midAdPending = true;
    /**
     * Feed items counted since the last placeholder; addAdPlaceholder zeroes it.
     */
    public int itemsSinceAd = 0;
    /**
     * Running position of the newest cell across pages, items and placeholders alike; starting at
     * -1 makes the first cell 0. It only feeds fill-fail reports.
     */
    public int itemIndex = -1;
    /**
     * Set by requestFeed and cleared on error or delivery; while a page waits for its ad it stays
     * true, so further loadMore and requestAds calls are dropped.
     */
    public boolean loading = false;
    public AdLoadParams currentAd;
    /**
     * Makes requests go out with type open until the first success; an error leaves it set, so the
     * next request is sent as open again.
     */
    public boolean initialLoad = true;

    public String codeId;

    /**
     * Matched against AdReadyItem ids; setLoadParams keeps the old value when given null.
     */
    public String adId;
    public QueueConsumer cacheListener = new QueueConsumer() {
        @Override
        public void consume(final TimedQueueItem item) {
            if (item instanceof AdReadyItem) {
                final AdReadyItem ad = (AdReadyItem) item;
                // adId comes from setLoadParams; until that has been called, no ready event
                // matches.
                if (adId != null && adId.equals(ad.getId())) {
                    // Replaces the pending 500 ms timeout with an immediate message 1, and
                    // unregistering stops later ready events from sending it again.
                    handler.removeMessages(1);
                    ReportDispatcher.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    public FeedGridPresenter() {
        handler = new CardHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing queued messages keeps a deferred page from reaching the view
        // after destruction.
        ReportDispatcher.getInstance().unregister(cacheListener);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // the first ad is ready or the wait for it timed out
            case 1:
                // Either the timeout or cacheListener gets here first; removing queued copies
                // leaves a single delivery.
                handler.removeMessages(1);
                loading = false;
                // A timed-out wait goes on without the ad, so if the page reaches the first slot,
                // insertAds reports a fill failure there.
                if (view != null && pendingResponse != null) {
                    AppLog.d("GridPresenter", "FeedApi.onApiSuccess: first ad come");
                    ((FragmentContract) view).onDataLoaded(pendingResponse.refreshFlag,
                            insertAds(pendingResponse.response == null ? null : pendingResponse.response.getItems()));
                    pendingResponse = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Always logs the failure to AdEventReporter with the running itemIndex; the host's ad
     * listener is called only when params, listener and currentAd are all set.
     */
    public final void reportAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        AdEventReporter.getInstance().reportFillFail(currentAd, adFirstPos, adFollowSep, adFollowPos, itemIndex);
        if (gridParams == null || gridParams.mAdListener == null || currentAd == null) {
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("ad_id", currentAd.codeId);
        dataMap.put("ad_first_pos", adFirstPos);
        dataMap.put("ad_follow_sep", adFollowSep);
        dataMap.put("ad_follow_pos", adFollowPos);
        gridParams.mAdListener.onDPAdFillFail(dataMap);
    }

    /**
     * A null response gives the listener a null map; otherwise the map carries only the request
     * id.
     */
    public final void reportRequestFail(int errorCode, String errorMsg, FeedResponse response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }
        IDPGridListener listener = gridParams.mListener;
        if (response == null) {
            listener.onDPRequestFail(errorCode, errorMsg, null);
            return;
        }

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("req_id", response.getRequestId());
        gridParams.mListener.onDPRequestFail(errorCode, errorMsg, dataMap);
    }

    /**
     * Returns a new list with a Placeholder put before the item at which a slot falls; null items
     * give null. Example, adFirstPos 3 and adFollowPos 5 on a fresh page of 8 items: item 3 brings
     * the count to 3, giving items 1-2, ad, item 3; items 4-7 count 1 to 4, and 4 reaches 5 - 1,
     * so item 7 gets the next ad before it.
     */
    public final List<Object> insertAds(List<FeedItem> items) {
        if (items == null) {
            return null;
        }
        final int adFirstPos = ThemeConfig.getInstance().getAdFirstPos();
        final int adFollowSep = ThemeConfig.getInstance().getAdFollowSep();
        final int adFollowPos = ThemeConfig.getInstance().getAdFollowPos();
        List<Object> adItems = new ArrayList<>();
        int index = 0;
        for (final FeedItem item : items) {
            ++itemsSinceAd;
            ++itemIndex;
            // A slot whose ad is not cached is reported and skipped; for the first and middle
            // slots the flag still flips, so the next stage counts on from the unreset total.
            if (firstAdPending && itemsSinceAd >= adFirstPos) {
                firstAdPending = false;
                // index counts the placeholders added in this call and is the position passed to
                // the cache check.
                if (!AdCacheManager.getInstance().isReady(currentAd, index)) {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                } else {
                    addAdPlaceholder(adItems);
                    ++index;
                    // itemIndex moves once more for the placeholder cell.
                    ++itemIndex;
                }
            } else if (!firstAdPending && midAdPending && itemsSinceAd >= adFollowPos - 1) {
                midAdPending = false;
                if (!AdCacheManager.getInstance().isReady(currentAd, index)) {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                } else {
                    addAdPlaceholder(adItems);
                    ++index;
                    ++itemIndex;
                }
            } else if (!firstAdPending && !midAdPending && itemsSinceAd >= adFollowSep - 1) {
                if (!AdCacheManager.getInstance().isReady(currentAd, index)) {
                    reportAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                } else {
                    addAdPlaceholder(adItems);
                    ++index;
                    ++itemIndex;
                }
            }
            adItems.add(item);
        }
        return adItems;
    }

    public final void addAdPlaceholder(List<Object> adItems) {
        // The current item was already counted before this reset, so it does not count toward the
        // next gap.
        itemsSinceAd = 0;
        adItems.add(new Placeholder());
    }

    /**
     * requestFeed reads gridParams for the listener and scene and sends codeId as given, so this
     * should run before requests.
     */
    public void init(DPWidgetGridParams params, String codeId) {
        gridParams = params;
        this.codeId = codeId;
    }

    public void loadMore() {
        requestFeed(false);
    }

    public void requestAds() {
        requestFeed(true);
    }

    public final void requestFeed(final boolean refresh) {
        // Drops overlapping calls while a request or a deferred page is outstanding.
        if (loading) {
            return;
        }
        loading = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
        }
        String type;
        if (initialLoad) {
            type = "open";
        } else {
            type = refresh ? "refresh" : "loadmore";
        }
        ApiClient client = ApiClient.getInstance();
        ApiCallback<FeedResponse> callback = new ApiCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                initialLoad = false;
                AppLog.d("GridPresenter", "grid response: "
                        + (response == null || response.getItems() == null ? "null" : response.getItems().size()));
                // A refresh restarts ad spacing from the first slot and drops any page still
                // waiting for its ad.
                if (refresh) {
                    firstAdPending = true;
                    midAdPending = true;
                    itemsSinceAd = 0;
                    pendingResponse = null;
                }
                // hold the data back for a while until the first ad is ready
                if (firstAdPending && !AdCacheManager.getInstance().isReady(currentAd, 0)) {
                    // The refresh flag travels with the page so handleMessage delivers it the same
                    // way.
                    pendingResponse = new PendingResponse(refresh, response);
                    handler.sendEmptyMessageDelayed(1, 500L);
                } else {
                    // Once unregistered here, only a new attachView restores early delivery; later
                    // waits rely on the 500 ms timeout.
                    ReportDispatcher.getInstance().unregister(cacheListener);
                    loading = false;
                    if (view != null) {
                        ((FragmentContract) view).onDataLoaded(refresh,
                                insertAds(response == null ? null : response.getItems()));
                    }
                }
                // Runs on both paths, so the host hears the result before a deferred page is
                // shown.
                reportRequestResult(response);
            }

            @Override
            public void onError(int errorCode, String errorMsg, FeedResponse response) {
                AppLog.d("GridPresenter", "grid error: " + errorCode + ", " + errorMsg);
                // An error delivers a null list for this request and leaves initialLoad unchanged.
                loading = false;
                if (view != null) {
                    ((FragmentContract) view).onDataLoaded(refresh, null);
                }
                reportRequestFail(errorCode, errorMsg, response);
            }
        };
        RequestParams params = RequestParams.create();
        params.setType(type);
        // Without init the scene is an empty string.
        params.setScene(gridParams == null ? "" : gridParams.mScene);
        params.setCodeId(codeId);
        client.requestDetail(callback, params);
    }

    @Override
    public void attachView(FragmentContract view) {
        super.attachView(view);
        // Registration follows the view; onDestroy undoes it.
        ReportDispatcher.getInstance().register(cacheListener);
    }

    /**
     * currentAd drives every cache check and fill-fail report, and adId the ready-event match, so
     * this should be set before pages arrive.
     */
    public void setLoadParams(AdLoadParams params) {
        this.currentAd = params;
        if (currentAd != null) {
            adId = currentAd.codeId;
        }
    }

    /**
     * A null response or an empty item list counts as failure -3 even though the request itself
     * succeeded.
     */
    public final void reportRequestResult(FeedResponse response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }
        if (response == null) {
            gridParams.mListener.onDPRequestFail(-3,
                    ErrorMessages.errorMessage(-3), null);
            return;
        }
        List<FeedItem> items = response.getItems();
        if (items == null || items.isEmpty()) {
            gridParams.mListener.onDPRequestFail(-3,
                    ErrorMessages.errorMessage(-3), null);
            return;
        }
        List<Map<String, Object>> dataMapList = new ArrayList<>();
        Map<String, Object> dataMap = new HashMap<>();
        // A fresh map per item keeps list entries separate; author_name is omitted when there is
        // no author.
        for (FeedItem item : items) {
            dataMap.put("req_id", response.getRequestId());
            dataMap.put("group_id", item.getGroupId());
            dataMap.put("title", item.getTitle());
            dataMap.put("video_duration", item.getVideoDuration());
            dataMap.put("video_size", item.getVideoSize());
            dataMap.put("category", item.getCategory());
            if (item.getAuthor() != null) {
                dataMap.put("author_name", item.getAuthor().getName());
            }
            dataMapList.add(dataMap);
            dataMap = new HashMap<>();
        }
        gridParams.mListener.onDPRequestSuccess(dataMapList);
    }

    /**
     * Snapshot of a page waiting for its first ad, with the refresh flag it was requested under.
     */
    public static class PendingResponse {
        public boolean refreshFlag;
        public FeedResponse response;

        public PendingResponse(boolean refreshFlag, FeedResponse response) {
            this.refreshFlag = refreshFlag;
            this.response = response;
        }
    }
}
