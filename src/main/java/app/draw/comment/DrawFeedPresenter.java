/*
 * Drives a draw-style feed by requesting pages through ApiClient, inserting ad slots among the
 * returned items and passing the mixed list to the attached view. If the first ad cannot yet be
 * shown from AdCacheManager, the page is parked in pendingResult. It is shown when message 1
 * fires, either after a delay or early when an AdEvent for the current adId arrives through
 * ReportDispatcher. The spacing counters persist across pages, so ad spacing carries on from one
 * page to the next, and a refresh resets all of them except positionIndex. Request outcomes and ad
 * fill failures are forwarded to the listeners in drawParams.
 */
package app.draw.comment;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AdUtils;
import app.dp.news.feed.list.log.AppLog;
import app.core.utils.JsonUtils;
import app.util.CardHandler;
import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;
import app.event.AdEvent;
import app.dp.news.feed.list.ad.AdCacheManager;
import app.dp.news.feed.list.ad.AdLoadParams;
import app.ad.AdReporter;
import app.dp.news.feed.list.settings.SettingsProvider;
import app.net.RequestParams;
import app.response.FeedResponse;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.Placeholder;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ErrorMessages;
import grid.queue.QueueConsumer;
import grid.queue.ReportDispatcher;
import grid.queue.TimedQueueItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawFeedPresenter extends BasePresenter<FeedView> implements CardHandler.CardHandlerCallback, DataProvider {
  /**
   * Bound to the main looper with this presenter as callback, so parked pages reach the view from
   * handleMessage on the main thread.
   */
  public CardHandler handler = new CardHandler(Looper.getMainLooper(), this);
  public AdLoadParams adData;
  public boolean awaitingFirstAd = true;
  /**
   * Blocks overlapping requests; cleared on error, on a null result, when items are shown at once,
   * or in handleMessage.
   */
  public boolean requesting = false;
  public String adId;
  public DPWidgetDrawParams drawParams;
  public QueueConsumer adChangeListener = new QueueConsumer() {
    @Override
    public void consume(TimedQueueItem queueItem) {
      // An AdEvent for the current adId cancels the pending delayed message 1 and sends it at
      // once, so a parked page is shown without waiting; the listener then unregisters itself and
      // ignores later events.
      if (queueItem instanceof AdEvent) {
        AdEvent evt = (AdEvent) queueItem;
        if (adId != null && adId.equals(evt.getAdId())) {
          handler.removeMessages(1);
          ReportDispatcher.getInstance().unregister(this);
          handler.sendEmptyMessage(1);
        }
      }
    }
  };
  
  public int feedMode;
  public int itemCount = 0;
  /**
   * Starts at -1 so the first item gets index 0; counts items and ad slots across all pages, is
   * never reset, and is reported with fill failures.
   */
  public int positionIndex = -1;
  public PendingFeed pendingResult;
  public boolean awaitingFollowAd = true;
  /**
   * Set by submitItemScores and sent once with the next request.
   */
  public JSONArray pendingItems;
  public boolean firstRequest = true;
  public String channel;
  public String sceneTag;
  
  
  public void loadMore() {
    requestAds(false);
  }
  
  
  public void refresh() {
    requestAds(true);
  }
  
  
  public final void requestAds(final boolean isRefresh) {
    // A call made while a request is in flight is dropped without notifying any listener.
    if (requesting) return;
    requesting = true;
    
    if (drawParams != null && drawParams.mListener != null) {
      drawParams.mListener.onDPRequestStart(null);
    }
    
    // The first call sends "open" whatever isRefresh is; later calls send "refresh" or "loadmore".
    // firstRequest is cleared only in onSuccess, so a failed first request retries as "open".
    final String mode = firstRequest ? "open" :
        (isRefresh ? "refresh" : "loadmore");
    
    String cacheKey = AdCacheManager.getInstance().getCacheKey(adData);
    
    String pendingJson = null;
    // Cleared before the request is made, so the scores are not resent even if this request fails.
    if (pendingItems != null && pendingItems.length() > 0) {
      pendingJson = pendingItems.toString();
      pendingItems = null;
    }
    
    ApiCallback<FeedResponse> callback = new ApiCallback<FeedResponse>() {
      @Override
      public void onSuccess(final FeedResponse result) {
        firstRequest = false;
        
        // A null result is reported as code -3 and the view is left untouched, but requesting is
        // cleared so the next call can proceed.
        if (result == null) {
          requesting = false;
          reportRequestFail(-3, ErrorMessages.errorMessage(-3), null);
          return;
        }
        
        AppLog.d("DrawPresenter", "FeedApi.onApiSuccess: " + result.getItems().size());
        
        // Restarts ad spacing so the new list gets its first ad at firstAdPosition again.
        if (isRefresh) {
          awaitingFirstAd = true;
          awaitingFollowAd = true;
          itemCount = 0;
          pendingResult = null;
        }
        
        // Outside special mode, while the first ad is still due and slot 0 cannot be filled, the
        // page is parked for 500 ms and requesting stays true until handleMessage runs.
        if (!AdUtils.isSpecialMode(feedMode) && awaitingFirstAd
            && !AdCacheManager.getInstance().canShowAdAt(adData, 0)) {
          // 首个广告尚未就绪，稍后再展示
          pendingResult = new PendingFeed(isRefresh, result.getItems());
          handler.sendEmptyMessageDelayed(1, 500);
        } else {
          // The listener is registered only in attachView, so after this, later parked pages are
          // released only by the timer unless attachView runs again.
          ReportDispatcher.getInstance().unregister(adChangeListener);
          requesting = false;
          if (view != null) view.showItems(isRefresh, wrapItems(result.getItems()));
        }
        
        // Runs for parked pages too, so the listener hears of success before parked items appear.
        reportRequestResult(result);
      }
      
      @Override
      public void onError(int code, String message, FeedResponse response) {
        AppLog.d("DrawPresenter", "FeedApi.onApiFailure: " + code + ", " + message);
        
        requesting = false;
        if (view != null) view.showItems(isRefresh, null);
        
        reportRequestFail(code, message, response);
      }
    };
    
    RequestParams params = RequestParams.create();
    params.setMode(mode);
    params.setCacheKey(cacheKey);
    params.setPendingItems(pendingJson);
    params.setChannel(channel);
    params.setSceneTag(sceneTag);
    ApiClient.getInstance().requestWithParams(callback, params);
  }
  
  
  public void setAdData(AdLoadParams adData) {
    this.adData = adData;
    // A null adData leaves the previous adId in place.
    if (adData != null) {
      adId = adData.getAdId();
    }
  }
  
  
  public void setFeedMode(int feedMode) {
    this.feedMode = feedMode;
  }
  
  
  public void setDrawParams(DPWidgetDrawParams drawParams) {
    this.drawParams = drawParams;
  }
  
  
  public void setChannel(String channel) {
    this.channel = channel;
  }
  
  
  public void setSceneTag(String sceneTag) {
    this.sceneTag = sceneTag;
  }
  
  
  /**
   * Mutates the spacing counters, so wrapping the same items twice advances the ad spacing twice.
   */
  public List<Object> wrapItems(List<FeedItem> source) {
    if (source == null) return null;
    
    // Special mode copies the items without ads and leaves every counter unchanged.
    if (AdUtils.isSpecialMode(feedMode)) {
      List<Object> result = new ArrayList<>();
      for (Object item : source) {
        result.add(item);
      }
      return result;
    }
    
    int firstAdPosition = SettingsProvider.getInstance().getFirstAdPosition();
    int followAdInterval = SettingsProvider.getInstance().getFollowAdInterval();
    int followFirstPosition = SettingsProvider.getInstance().getFollowFirstPosition();
    // Local to each call, so the slot index passed to canShowAdAt restarts at 0 on every page.
    int adCounter = 0;
    
    List<Object> result = new ArrayList<>();
    for (Object item : source) {
      itemCount++;
      positionIndex++;
      
      // Example with first position 3, follow position 5 and interval 4 on fresh state: ads go
      // before items 3, 7, 10, 13 and so on. Each placed slot resets itemCount to 0, so the 5 - 1
      // and 4 - 1 thresholds count from that slot. A failed fill still clears its awaiting flag
      // but leaves itemCount as it was, so the next branch is tried on the following item.
      if (awaitingFirstAd && itemCount >= firstAdPosition) {
        awaitingFirstAd = false;
        if (!AdCacheManager.getInstance().canShowAdAt(adData, adCounter)) {
          reportAdFillFail(firstAdPosition, followAdInterval, followFirstPosition);
        } else {
          addAdPlaceholder(result);
          adCounter++;
          positionIndex++;
        }
      } else if (!awaitingFirstAd && awaitingFollowAd
          && itemCount >= followFirstPosition - 1) {
        awaitingFollowAd = false;
        if (!AdCacheManager.getInstance().canShowAdAt(adData, adCounter)) {
          reportAdFillFail(firstAdPosition, followAdInterval, followFirstPosition);
        } else {
          addAdPlaceholder(result);
          adCounter++;
          positionIndex++;
        }
      } else if (!awaitingFirstAd && !awaitingFollowAd
          && itemCount >= followAdInterval - 1) {
        if (!AdCacheManager.getInstance().canShowAdAt(adData, adCounter)) {
          reportAdFillFail(firstAdPosition, followAdInterval, followFirstPosition);
        } else {
          addAdPlaceholder(result);
          adCounter++;
          positionIndex++;
        }
      }
      
      // Appended after any slot, so the ad comes just before the item that reached the threshold.
      result.add(item);
    }
    
    return result;
  }
  
  
  public final void addAdPlaceholder(List<Object> dest) {
    // The next gap is counted from this slot.
    itemCount = 0;
    // With no drawParams both ad codes are passed as null.
    boolean nativeMode = AdUtils.hasNativeAd(
        drawParams == null ? null : drawParams.mAdCodeId,
        drawParams == null ? null : drawParams.mNativeAdCodeId);
    // A CommentModel stands in for the slot when a native ad code is configured. Otherwise an
    // Placeholder is used.
    dest.add(nativeMode ? new CommentModel() : new Placeholder());
  }
  
  
  public final void reportAdFillFail(int firstAdPosition, int followAdInterval, int followFirstPosition) {
    // AdReporter always gets the failure with positionIndex; the listener map below has no
    // position and is sent only when the listener and adData exist.
    AdReporter.getInstance().reportFillFail(adData, firstAdPosition,
        followAdInterval, followFirstPosition, positionIndex);
    
    if (drawParams != null && drawParams.mAdListener != null && adData != null) {
      Map<String, Object> reportMap = new HashMap<>();
      reportMap.put("ad_id", adData.getAdId());
      reportMap.put("ad_first_pos", firstAdPosition);
      reportMap.put("ad_follow_sep", followAdInterval);
      reportMap.put("ad_follow_pos", followFirstPosition);
      
      drawParams.mAdListener.onDPAdFillFail(reportMap);
    }
  }
  
  
  public final void reportRequestFail(int code, String message, FeedResponse response) {
    if (drawParams == null || drawParams.mListener == null) return;
    
    // The extra map carrying req_id is built only when a response object exists.
    if (response == null) {
      drawParams.mListener.onDPRequestFail(code, message, null);
      return;
    }
    
    Map<String, Object> extra = new HashMap<>();
    extra.put("req_id", response.getRequestId());
    drawParams.mListener.onDPRequestFail(code, message, extra);
  }
  
  public final void reportRequestResult(FeedResponse result) {
    if (drawParams == null || drawParams.mListener == null) return;
    // A null or empty page is reported as failure -3 instead of success.
    if (result == null) {
      drawParams.mListener.onDPRequestFail(-3, ErrorMessages.errorMessage(-3), null);
      return;
    }
    List<FeedItem> items = result.getItems();
    if (items == null || items.isEmpty()) {
      drawParams.mListener.onDPRequestFail(-3, ErrorMessages.errorMessage(-3), null);
      return;
    }
    
    // One new map per item, in item order; author_name is left out when the item has no author.
    List<Map<String, Object>> list = new ArrayList<>();
    Map<String, Object> map = new HashMap<>();
    for (FeedItem item : items) {
      map.put("req_id", result.getRequestId());
      map.put("group_id", item.getGroupId());
      map.put("title", item.getTitle());
      map.put("video_duration", item.getVideoDuration());
      map.put("video_size", item.getVideoSize());
      map.put("category", item.getCategory());
      if (item.getAuthor() != null) {
        map.put("author_name", item.getAuthor().getName());
      }
      list.add(map);
      map = new HashMap<>();
    }
    drawParams.mListener.onDPRequestSuccess(list);
  }
  
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    
    ReportDispatcher.getInstance().unregister(adChangeListener);
    // Drops any pending message 1, so a parked page is never shown after destruction.
    handler.removeCallbacksAndMessages(null);
  }
  
  
  @Override
  public void handleMessage(Message msg) {
    // Message 1 may come from the delay or from adChangeListener; removing the other copy and
    // nulling pendingResult shows the parked page only once. requesting is cleared even with no
    // view attached.
    if (msg.what == 1) {
      handler.removeMessages(1);
      requesting = false;
      if (view != null && pendingResult != null) {
        AppLog.d("DrawPresenter", "FeedApi.onApiSuccess: first ad come");
        view.showItems(pendingResult.isOpen, wrapItems(pendingResult.items));
        pendingResult = null;
      }
    }
  }
  
  
  @Override
  public void attachView(FeedView view) {
    super.attachView(view);
    // Registered on each attach so an arriving ad can release a parked page early.
    ReportDispatcher.getInstance().register(adChangeListener);
  }
  
  
  /**
   * 记录条目的 gid 与 score，随下一次请求提交，并展示这些条目
   */
  public void submitItemScores(List<FeedItem> items) {
    // Replaces any unsent scores. Items are shown as a refresh, but the spacing counters are not
    // reset, so ad placement continues from the previous page.
    if (view == null || items == null || items.isEmpty()) return;
    
    pendingItems = JsonUtils.newArray();
    for (FeedItem item : items) {
      JSONObject obj = JsonUtils.newJson();
      JsonUtils.put(obj, "gid", item.getGroupId());
      JsonUtils.put(obj, "score", item.getScore());
      pendingItems.put(obj);
    }
    
    view.showItems(true, wrapItems(items));
  }
  
  
  public void onItemsReady(List<FeedItem> result) {
    // Parks like onSuccess but waits 800 ms and always as a refresh; it neither resets the
    // counters nor unregisters the listener.
    if (!AdUtils.isSpecialMode(feedMode) && awaitingFirstAd
        && !AdCacheManager.getInstance().canShowAdAt(adData, 0)) {
      pendingResult = new PendingFeed(true, result);
      handler.sendEmptyMessageDelayed(1, 800);
    } else {
      requesting = false;
      if (view != null) view.showItems(true, wrapItems(result));
    }
  }
  
  
  /**
   * Holds a parked page; isOpen carries the isRefresh flag later passed to showItems.
   */
  public static class PendingFeed {
    public List<FeedItem> items;
    public boolean isOpen;
    
    public PendingFeed(boolean isOpen, List<FeedItem> result) {
      this.items = result;
      this.isOpen = isOpen;
    }
  }
}
