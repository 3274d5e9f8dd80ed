/*
 * Single shared entry point that turns request calls into loads on the request classes, each
 * result coming back through the given ApiCallback. Callers reach it through getInstance, and
 * every method only forwards its arguments, so threading and parsing belong to the request
 * classes. Most feed methods hand over RequestParams.copyOf of the caller's params; requestDirect
 * hands over the caller's object itself, and requestVideoDetail builds its own.
 */
package app.api;

import java.util.Locale;

import app.net.AdEventHub;
import app.net.BatchRequest;
import app.net.CategoryRequest;
import app.net.FeedRequest;
import app.net.PageRequest;
import app.net.RequestParams;
import app.net.StatsRequest;
import app.net.StreamRequest;
import app.net.UserInfoRequest;
import app.response.BatchResponse;
import app.response.CategoryResponse;
import app.response.FeedResponse;
import app.response.LocationResponse;
import app.response.PageResponse;
import app.response.StatsResponse;
import app.response.UserInfoResponse;
import app.util.UrlUtils;

public final class ApiClient {

    public static volatile ApiClient instance;
    public static ApiClient getInstance() {
        // Double-checked locking: the outer null test skips the lock once the instance exists, and
        // the inner test stops two threads that both passed the outer test from each building one;
        // volatile makes the finished object visible to other threads.
        if (instance == null)
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        return instance;
    }

    public void requestWithTask(final ApiCallback<FeedResponse> callback, final RequestParams request) {
        FeedRequest.load(callback, RequestParams.copyOf(request));
    }
    public void requestWithParams(final ApiCallback<FeedResponse> callback, final RequestParams request) {
        FeedRequest.load(callback, RequestParams.copyOf(request));
    }

    public void requestPaged(final ApiCallback<FeedResponse> callback, final RequestParams request) {
        FeedRequest.loadPaged(callback, RequestParams.copyOf(request));
    }

    public void requestUserInfo(final ApiCallback<UserInfoResponse> callback) {
        UserInfoRequest.load(callback);
    }

    public void requestPage(final String api_key,int type,final long minBehotTime,final String listEntrance, final String userInfo,  ApiCallback<PageResponse> callback) {
        PageRequest.load(api_key, type, minBehotTime, listEntrance, userInfo, callback);
    }

    public void requestBatch(final ApiCallback<BatchResponse> callback, String[] api_keys) {
        BatchRequest.load(callback, api_keys);
    }

    public void requestDetail(final ApiCallback<FeedResponse> callback, final RequestParams request) {
        FeedRequest.load(callback, RequestParams.copyOf(request));
    }

    public void requestVideoDetail(ApiCallback<FeedResponse> callback) {
        // Starts from fresh params, so nothing from a caller's request is carried over; only the
        // draw card and draw mode are set.
        RequestParams request = RequestParams.create();
        request.setDrawCard("hotsoon_video_detail_draw");
        request.setDrawMode(true);
        FeedRequest.load(callback, request);
    }

    public void requestStats(final String url,final long draw,final ApiCallback<StatsResponse> callback) {
        StatsRequest.loadStats(url,draw,callback );
    }

    public void requestTag(String url,long tagId,final ApiCallback<StatsResponse> callback) {
        StatsRequest.loadTag(url,tagId,callback );
    }

    public void requestCategories(final ApiCallback<CategoryResponse> callback) {
        CategoryRequest.load(callback);
    }

    public void fetchFeed(String feedUrl, long loadMoreTime, long loadMoreInterval, final ApiCallback<FeedResponse> callback) {
        StreamRequest.load(feedUrl, loadMoreTime, loadMoreInterval, callback);
    }

    public void requestDirect(final ApiCallback<FeedResponse> callback, final RequestParams request) {
        // Unlike the other feed methods, no copyOf is made, so the request class gets the caller's
        // object itself.
        FeedRequest.load(callback, request);
    }

    public void requestLocation(final String city,final String localAdSite,final ApiCallback<LocationResponse> callback) {
        AdEventHub.load(city,localAdSite,callback);
    }

    public void requestSingleCard(final ApiCallback<FeedResponse> callback, final RequestParams request) {
        final RequestParams newReq = RequestParams.copyOf(request);
        // The card type is set on the value returned by copyOf, not on the caller's request.
        newReq.setCardType("video_single_card");
        FeedRequest.load(callback, newReq);
    }

    public static String formatLink(String tId,long groupId) {
        // Fills the comment template: groupId goes into the first %s and the encoded tId into the
        // second, so groupId 42 gives a path ending in /a42/comment/.
        return String.format(Locale.getDefault(), ApiUrls.commentUrlTemplate(), groupId, UrlUtils.encode(tId));
    }

}
