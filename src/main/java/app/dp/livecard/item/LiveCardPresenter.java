/*
 * Loads pages of live cards and passes them to the attached view and to the host's listener,
 * holding a successful result back briefly so an ad event can arrive first. requestCards allows
 * one request at a time through the requesting flag, and its callback logs load timing from a
 * RequestTimer stored under that callback's hash code. When the network is up, delayEnabled is set
 * and no ad for requestBuilder is cached, the response is parked in pendingResult and message 1 is
 * posted 500 ms later. An AdEvent whose id equals sessionId posts the message at once instead, and
 * handleMessage then gives the parked items to the view. attachView registers the event consumer,
 * and onDestroy removes it along with any queued messages.
 */
package app.dp.livecard.item;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ErrorMessages;
import app.dp.news.feed.list.core.AppContext;
import app.event.AdEvent;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;
import grid.queue.QueueConsumer;
import grid.queue.ReportDispatcher;
import grid.queue.TimedQueueItem;
import app.net.RequestParams;
import app.response.FeedResponse;
import app.dp.news.feed.list.log.AppLog;
import app.util.CardHandler;
import app.dp.news.feed.list.util.DimenUtils;
import app.dp.news.feed.list.util.NetworkUtils;

public class LiveCardPresenter extends BasePresenter<LiveCardCallback>
        implements DataProvider, CardHandler.CardHandlerCallback {
    /**
     * True from the start of requestCards until its callback runs; refresh or loadMore calls made
     * in between are ignored.
     */
    private boolean requesting = false;
    private DPWidgetLiveCardParams cardParams;
    private LiveCardLogger logger;
    private boolean delayEnabled = true;
    /**
     * Stays true until the first successful response, so every request before then is sent as
     * "open".
     */
    private boolean firstLoad = true;
    private AdLoadParams requestBuilder;
    /**
     * Response waiting for the ad event or the 500 ms delay; handleMessage delivers it once and
     * then clears it.
     */
    private PendingResult pendingResult;
    private CardHandler handler = new CardHandler(Looper.getMainLooper(), this);
    /**
     * Keyed by the hash code of each request's callback; the callback removes its entry once it
     * has logged the timing.
     */
    private Map<Integer, RequestTimer> timers = new ConcurrentHashMap<>();
    /**
     * Ad id taken from requestBuilder; only an AdEvent carrying this id releases a pending result
     * early.
     */
    private String sessionId;
    private boolean hasCachedResult;
    private int resultCode;

    /**
     * On a matching AdEvent it cancels the delayed message, unregisters itself so it acts once per
     * registration, and posts message 1 for immediate delivery.
     */
    private QueueConsumer eventObserver = new QueueConsumer() {
        @Override
        public void consume(TimedQueueItem event) {
            if (event instanceof AdEvent) {
                AdEvent reportEvent = (AdEvent)event;
                // With no sessionId no event can match, so delivery waits for the 500 ms delay.
                if (sessionId == null || !sessionId.equals(reportEvent.getAdId())) {
                    return;
                }
                handler.removeMessages(1);
                ReportDispatcher.getInstance().removeConsumer(this);
                handler.sendEmptyMessage(1);
            }
        }
    };

    private void removeTimer(int sourceId) {
        timers.remove(sourceId);
    }

    /**
     * Removing every queued message here stops a delayed message 1 from reaching handleMessage
     * after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportDispatcher.getInstance().removeConsumer(eventObserver);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 1 is the only one handled; it comes either from the delay or from the event
     * observer.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Clears any remaining copy of message 1 so the same result is not delivered a second
            // time.
            handler.removeMessages(1);
            requesting = false;
            // If no view is attached, pendingResult is kept instead of being dropped.
            if (view != null && pendingResult != null) {
                AppLog.i("LiveCardPresenter", "news msg: first ad come");
                view.onCards(pendingResult.isRefresh, toObjectList(pendingResult.response.getItems()));
                pendingResult = null;
            }
        }
    }

    /**
     * Copies the items into a List<Object> for the view; a null list stays null, which the view
     * receives just as it does on the error path.
     */
    private List<Object> toObjectList(List<FeedItem> list) {
        if (list == null) {
            return null;
        }
        List<Object> result = new ArrayList<>();
        for (FeedItem item: list) {
            result.add(item);
        }
        return result;
    }

    /**
     * Returns the timer already stored under the key, or stores and returns a new one that has not
     * been started.
     */
    private RequestTimer getOrCreateTimer(int hashCode) {
        RequestTimer timer = timers.get(hashCode);
        if (timer == null) {
            timer = new RequestTimer();
            timers.put(hashCode, timer);
        }
        return timer;
    }

    /**
     * With a response the listener gets a map holding only its request id; without one it gets
     * null.
     */
    private void notifyRequestFail(int code, String message, FeedResponse response) {
        if (cardParams == null || cardParams.mListener == null) return;

        if (response == null) {
            cardParams.mListener.onDPRequestFail(code, message, null);
        } else {
            Map<String, Object> requestFailMap = new HashMap<String, Object>();
            requestFailMap.put("req_id", response.getRequestId());
            cardParams.mListener.onDPRequestFail(code, message, requestFailMap);
        }
    }

    public void loadMore() {
        requestCards(false);
    }

    /**
     * A null response or an empty item list is reported as error -3; otherwise each item becomes a
     * map with request id, group id, title, video duration and size, category and, when present,
     * author name.
     */
    private void notifySuccess(FeedResponse response) {
        if (cardParams == null || cardParams.mListener == null) return;

        if (response == null) {
            cardParams.mListener.onDPRequestFail(-3,
                    ErrorMessages.errorMessage(-3), null);
        } else {
            List<FeedItem> items = response.getItems();
            if (items == null || items.isEmpty()) {
                cardParams.mListener.onDPRequestFail(-3,
                        ErrorMessages.errorMessage(-3), null);
            } else {
                List<Map<String, Object>> dataList = new ArrayList<>();
                Map<String, Object> dataItem = new HashMap<>();
                for (FeedItem item : items) {
                    dataItem.put("req_id", response.getRequestId());
                    dataItem.put("group_id", item.getGroupId());
                    dataItem.put("title", item.getTitle());
                    dataItem.put("video_duration", item.getVideoDuration());
                    dataItem.put("video_size", item.getVideoSize());
                    dataItem.put("category", item.getCategory());
                    if (item.getAuthor() != null) {
                        dataItem.put("author_name", item.getAuthor().getName());
                    }
                    dataList.add(dataItem);
                    // A new map for each item keeps list entries separate; reusing one map would
                    // make every entry show the last item.
                    dataItem = new HashMap<>();
                }
                cardParams.mListener.onDPRequestSuccess(dataList);
            }
        }
    }

    public void refresh() {
        requestCards(true);
    }

    private void requestCards(boolean isRefresh) {
        // Drops the call while a request is outstanding; the callback clears the flag.
        if (requesting) {
            return;
        }
        requesting = true;
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
        }

        final String action;
        final int requestType;
        // firstLoad takes precedence: a loadMore before any success still sends "open" with type
        // 0, and afterwards refresh maps to "refresh"/1 and loadMore to "loadmore"/2.
        if (firstLoad) {
            action = "open";
            requestType = 0;
        } else if (isRefresh) {
            action = "refresh";
            requestType = 1;
        } else {
            action = "loadmore";
            requestType = 2;
        }
        ApiCallback<FeedResponse> callback = new ApiCallback<FeedResponse>() {
            @Override
            public void onError(int code, String message, FeedResponse response) {
                AppLog.i("LiveCardPresenter", "news error: " + code + ", " + message);
                requesting = false;
                if (logger != null) {
                    // Inside the callback this.hashCode() is the callback's own hash, the same key
                    // used when the timer was started below.
                    RequestTimer timer = getOrCreateTimer(this.hashCode());
                    removeTimer(this.hashCode());
                    logger.logFeedLoad(timer.getElapsed(), timer.requestType, code,
                            cardParams.mScene);
                }
                // A null list tells the view the request failed.
                if (view != null) {
                    view.onCards(isRefresh, null);
                }
                notifyRequestFail(code, message, response);
            }

            @Override
            public void onSuccess(FeedResponse response) {
                firstLoad = false;
                AppLog.i("LiveCardPresenter", "news response: " + response.getItems().size());
                requesting = false;
                // A refresh turns the delay back on and discards any result still parked from an
                // earlier request.
                if (isRefresh) {
                    delayEnabled = true;
                    hasCachedResult = true;
                    resultCode = 0;
                    pendingResult = null;
                }

                if (logger != null) {
                    RequestTimer timer = getOrCreateTimer(this.hashCode());
                    removeTimer(this.hashCode());
                    logger.logFeedLoad(timer.getElapsed(), timer.requestType, 0,
                            cardParams.mScene);
                }
                // Holds the result until a matching ReportEvent arrives or the delay runs out
                if (NetworkUtils.isNetworkAvailable(AppContext.getContext())
                        && delayEnabled
                        && !AdCacheManager.getInstance().isCached(requestBuilder, 0)) {
                    // Message 1 fires after 500 ms unless the event observer posts it sooner,
                    // while notifySuccess below still informs the listener right away.
                    pendingResult = new PendingResult(isRefresh, response);
                    handler.sendEmptyMessageDelayed(1, 500L);
                } else {
                    // Without the delay the observer has nothing to wait for, so it is removed and
                    // the items go straight to the view.
                    ReportDispatcher.getInstance().removeConsumer(eventObserver);
                    requesting = false;
                    if (view != null) {
                        view.onCards(isRefresh, toObjectList(response.getItems()));
                    }
                }
                notifySuccess(response);
            }
        };

        // The start time and request type are recorded under this callback's hash code before the
        // request is sent.
        RequestTimer timer = getOrCreateTimer(callback.hashCode());
        timer.start().setRequestType(requestType);
        String cacheKey = AdCacheManager.getInstance().getCacheKey(requestBuilder);
        RequestParams builder = RequestParams.create();
        builder.setChannel("saas_live_square_sati");
        builder.setMode(action);
        builder.setCacheKey(cacheKey);
        ApiClient.getInstance().requestDirect(callback, builder);
    }

    /**
     * Without cardParams and a logger, listener callbacks and load-time logging are skipped.
     */
    public void setup(DPWidgetLiveCardParams cardParams, LiveCardLogger logger) {
        this.cardParams = cardParams;
        this.logger = logger;
    }

    /**
     * A null builder is replaced by a default one built from cardParams; its width is the screen
     * width in dp minus padding on both sides, so a 360 dp screen with mPadding 16 gives 328. If
     * both are null, sessionId keeps its earlier value.
     */
    public void setRequestBuilder(AdLoadParams requestBuilder){
        if (requestBuilder == null && cardParams != null) {
            requestBuilder = AdLoadParams.obtain(cardParams.mScene);
            requestBuilder.setCodeId(cardParams.mLiveCardCodeId);
            requestBuilder.setOwnerHash(cardParams.hashCode());
            requestBuilder.setCategory("saas_live_square_sati");
            requestBuilder.setWidth(DimenUtils.px2dp(DimenUtils.getScreenWidth(AppContext.getContext())) - cardParams.mPadding * 2);
            requestBuilder.setOffset(0);
        }
        this.requestBuilder = requestBuilder;
        if (this.requestBuilder != null){
            sessionId = requestBuilder.getAdId();
        }
    }

    /**
     * The observer removes itself after its first matching event, or when a result is delivered
     * without the delay.
     */
    @Override
    public void attachView(LiveCardCallback view) {
        super.attachView(view);
        ReportDispatcher.getInstance().addConsumer(eventObserver);
    }

    /**
     * Measures one request's duration with elapsedRealtime, so changes to the wall clock do not
     * affect it.
     */
    private static class RequestTimer {
        private long startTime;
        private int requestType;

        private RequestTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        private RequestTimer setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        private long getElapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }
    }

    /**
     * Keeps whether the parked response came from a refresh, so the view is told the same thing
     * when it is delivered later.
     */
    private static class PendingResult {
        private boolean isRefresh;
        private FeedResponse response;

        private PendingResult(boolean isRefresh, FeedResponse response) {
            this.isRefresh = isRefresh;
            this.response = response;
        }
    }
}
