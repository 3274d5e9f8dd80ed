/*
 * Runs the app's HTTP GETs through one shared OkHttp client and delivers each outcome on the main
 * thread. The url first goes through the lazily built network config listener. The query map, plus
 * the token when one is saved, is added to it, and the call is queued asynchronously. The response
 * is then reported to the listener, and its JSON is read for a ret code and a data member.
 * Failures reach the callback as codes: -1 for a bad url or a transport error, -2 for a body that
 * is not a JSON object, -3 for a missing or null data, and otherwise the server's own ret.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiCallback;
import app.api.ErrorMessages;
import app.api.TokenRegistrar;
import app.config.TokenStore;
import app.context.AppContext;
import app.dp.news.feed.list.http.NetRequest;
import app.dp.news.feed.list.listener.NetListener;
import app.dp.news.feed.list.tnc.TncProcessManager;
import app.net.tnc.sdk.core.response.NetResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET against the feed API: adds the saved access token, reads the answer's "ret" code and hands the
 * parsed body, or the code with its ErrorMessages text, to the callback on the main thread. Code 1 (token
 * refused) asks TokenRegistrar to register again. The network config (TncProcessManager) may put another host
 * in the url, and hears how each request ended.
 */
final class ApiCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Built on first use by tnc(), then shared by every request.
     */
    private static NetListener tnc;

    private ApiCall() {
    }

    static <T> void get(String url, Map<String, String> query, Class<T> type, ApiCallback<T> callback) {
        String target = tnc().filterUrl(url);
        HttpUrl base = HttpUrl.parse(target);
        if (base == null) {
            // An unparsable url fails at once, before any request or token is added.
            fail(callback, -1);
            return;
        }
        HttpUrl.Builder builder = base.newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        }
        // The token is read per request, so a token saved later applies to the next call.
        String token = TokenStore.getInstance().getToken();
        if (token != null) builder.addQueryParameter("access_token", token);
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                tnc().onError(request(call), e);
                fail(callback, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, String> headers = new HashMap<>();
                // Only one value is kept for each header name.
                for (String name : response.headers().names()) headers.put(name, response.header(name));
                tnc().onResponse(request(call), new NetResponse(headers, response.code()));
                String body = response.body() == null ? "" : response.body().string();
                final T data;
                final int ret;
                try {
                    // Any non-object or malformed body throws a RuntimeException and is reported
                    // as -2.
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    // A body without ret counts as success.
                    ret = json.has("ret") ? json.get("ret").getAsInt() : 0;
                    // The whole object is parsed into the response type; data is only checked for
                    // presence.
                    data = json.has("data") && !json.get("data").isJsonNull() ? GSON.fromJson(json, type) : null;
                } catch (RuntimeException e) {
                    fail(callback, -2);
                    return;
                }
                if (ret != 0) {
                    // Every nonzero ret goes to TokenRegistrar, which decides from the code
                    // whether to register again.
                    TokenRegistrar.tryRegister(ret);
                    fail(callback, ret);
                } else if (data == null) {
                    fail(callback, -3);
                } else {
                    MAIN.post(() -> callback.onSuccess(data));
                }
            }
        });
    }

    /**
     * Synchronized, so concurrent first calls build a single listener.
     */
    static synchronized NetListener tnc() {
        if (tnc == null) {
            android.content.Context context = AppContext.getAppContext();
            tnc = new TncProcessManager().init(new app.net.tnc.sdk.core.context.AppContext(context, context.getPackageName()));
        }
        return tnc;
    }

    /** The call's url with the address its host stands for. */
    private static NetRequest request(Call call) {
        HttpUrl url = call.request().url();
        String ip;
        try {
            // The host is resolved on the caller's thread; a failed lookup leaves the address
            // null.
            ip = InetAddress.getByName(url.host()).getHostAddress();
        } catch (IOException e) {
            ip = null;
        }
        return new NetRequest(url.toString(), ip);
    }

    private static <T> void fail(ApiCallback<T> callback, int code) {
        MAIN.post(() -> callback.onError(code, ErrorMessages.errorMessage(code), null));
    }
}
