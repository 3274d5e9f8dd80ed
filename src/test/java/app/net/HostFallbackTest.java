package app.net;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.server.FeedApiServer;
import app.config.HostConfig;
import app.dp.news.feed.list.tnc.TncProcessManager;
import app.response.CategoryResponse;

@RunWith(RobolectricTestRunner.class)
public class HostFallbackTest {
    private FeedApiServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedApiServer.start();
        HostConfig.INSTANCE.setHost(server.url());
    }

    @After
    public void tearDown() throws Exception {
        config("{}");
        server.stop();
        HostConfig.INSTANCE.setHost(null);
    }

    /** A fetched network config, as the config refresh hands it on. */
    private static void config(String data) throws Exception {
        TncProcessManager tnc = (TncProcessManager) ApiCall.tnc();
        tnc.configFetcher.callback.onSuccess(new JSONObject("{\"message\":\"success\",\"data\":" + data + "}"));
    }

    private static int categoriesCode() throws InterruptedException {
        AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        ApiClient.getInstance().requestCategories(new ApiCallback<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse data) {
                code.set(0);
            }

            @Override
            public void onError(int c, String msg, CategoryResponse data) {
                code.set(c);
            }
        });
        for (int i = 0; i < 100 && code.get() == Integer.MIN_VALUE; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        return code.get();
    }

    /** Requests go to the config's replacement host until it has failed three times, then to their own host. */
    @Test
    public void replacedHostFallsBackAfterThreeFailures() throws Exception {
        config("{\"host_replace_map\":{\"127.0.0.1\":\"127.0.0.2\"}}");
        assertEquals(-1, categoriesCode());
        assertEquals(-1, categoriesCode());
        assertEquals(-1, categoriesCode());
        // the API's own host answers: it refuses the missing token
        assertEquals(1, categoriesCode());
    }
}
