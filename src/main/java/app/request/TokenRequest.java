/*
 * Loads a paged feed from a configured URL and reports its first item, or null, to a
 * ResultCallback. The constructor takes the URL from the config, start sends one request at a time
 * guarded by the loading flag, and release drops the callback and config so a late reply is not
 * delivered.
 */
package app.request;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.api.ApiCallback;
import app.api.ApiClient;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import app.net.RequestParams;
import app.response.FeedResponse;
import widget.news.NewsWidgetConfig;

public class TokenRequest {

    public interface ResultCallback{
        void onResult(FeedItem item);
    }

    public ResultCallback callback;
    public String url;
    public NewsWidgetConfig registrar;

    public boolean loading = false;

    public TokenRequest(NewsWidgetConfig registrar, ResultCallback callback) {
        this.callback = callback;
        this.registrar = registrar;
        // With a null config the url stays null.
        if (registrar != null) {
            DPWidgetNewsParams newsParams = this.registrar.newsParams;
            this.url = this.registrar.url;
        }
    }

    /**
     * 释放持有的资源
     */
    public void release() {
        this.callback = null;
        this.registrar = null;
    }

    /**
     * 获取 Callback
     */
    public static ResultCallback getCallback(TokenRequest request) {
        return request.callback;
    }

    public static boolean setLoading(TokenRequest request,boolean loading) {
        request.loading = loading;
        return request.loading;
    }

    /**
     * 开始加载, 根据URL
     */
    public void start() {

        // A second start while a request is in flight is ignored; the flag is cleared in both
        // callback paths.
        if (loading)
            return;
        this.loading = true;

        RequestParams params = RequestParams.create();
        params.setTargetUrl(url);
        // registrar is read here, so start needs a non-null config and must not follow release.
        params.setDrawCard(registrar.drawCard);

        ApiClient.getInstance().requestPaged(new ApiCallback<FeedResponse>(){
            @Override
            public void onSuccess(final FeedResponse data) {
                setLoading(TokenRequest.this,false);
                // The callback is looked up at reply time, so after release the result is dropped.
                if (getCallback(TokenRequest.this)!=null){
                    FeedItem itemData = null;

                    if (devFeed(data)){
                        itemData = (FeedItem) data.getItems().get(0);
                    }

                    getCallback(TokenRequest.this).onResult(itemData);
                }
            }

            @Override
            public void onError(int code, String msg, FeedResponse data) {
                setLoading(TokenRequest.this,false);
                if (getCallback(TokenRequest.this)!=null){
                    FeedItem itemData = null;

                    // Errors always report null, the same as an empty success.
                    getCallback(TokenRequest.this).onResult(itemData);
                }
            }
        },params);
    }

    /**
     * 解析无误的返回是否可用
     */
    private boolean devFeed(FeedResponse data) {
        // True only when data and its item list are present and the list has at least one entry.
        return data != null && data.getItems() != null && !data.getItems().isEmpty();
    }

}
