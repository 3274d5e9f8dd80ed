/*
 * Drives ImageLoader with a config whose request factory answers every request with the same four
 * bytes and logs each URL it is asked for, using a single-thread executor for loads. The same raw
 * load runs twice. Each time, the test drains the executor by waiting on an empty task, then idles
 * the main looper so callbacks posted there run. It then checks that only the first load reached
 * the factory, that the second result came from cache with the same bytes, and that
 * loadCachedStream reads those bytes back by URL alone.
 */
package app.imageloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imageloader.net.NetResponse;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** A raw load fetches once, caches under the URL's key, and loadCachedStream then finds the bytes by URL alone. */
    @Test
    public void rawLoadIsCachedUnderTheUrlKey() throws Exception {
        String url = "http://127.0.0.1/img/a.png";
        byte[] body = {1, 2, 3, 4};
        List<String> fetched = new ArrayList<>();
        // With one thread, tasks run in submission order, so waiting on an empty task submitted
        // later means the load's work has finished.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ImageLoaderConfig config = new ImageLoaderConfig.Builder().setExecutor(executor)
                .setRequestFactory(request -> {
                    fetched.add(request.getUrl());
                    // Every request gets the four-byte body, with both other response fields null.
                    return new NetResponse<>(body, null, null);
                }).build();
        ImageLoader.init(RuntimeEnvironment.getApplication(), config);

        List<ImageResult<byte[]>> results = new ArrayList<>();
        ImageLoadCallback<byte[]> callback = new ImageLoadCallback<byte[]>() {
            @Override
            public void onSuccess(ImageResult<byte[]> result) {
                results.add(result);
            }

            @Override
            public void onFailed(int errorCode, String reason, Throwable throwable) {
                // Any failure raises an AssertionError, which fails the test.
                throw new AssertionError(reason, throwable);
            }
        };
        for (int i = 0; i < 2; i++) {
            ImageLoader.load(url).setResultType(ResultType.RAW).load(callback);
            executor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }

        // Two loads and one fetch: the second load was served without calling the factory.
        assertEquals(List.of(url), fetched);
        assertFalse(results.get(0).isFromCache());
        assertTrue(results.get(1).isFromCache());
        assertArrayEquals(body, results.get(1).getData());
        // The lookup uses the URL alone, with null as the second argument, and the stream must
        // yield the original four bytes.
        try (InputStream in = ImageLoader.loadCachedStream(url, null)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(body, out.toByteArray());
        }
        executor.shutdown();
    }
}
