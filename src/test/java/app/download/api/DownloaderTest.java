/*
 * Exercises the download manager against a local file server. The server holds fixed 100,000-byte
 * files and can slow its sends. Tasks start through the routed downloader service or the builder
 * from DownloaderFacade, and the test waits on their status, current bytes or failure callbacks.
 * It then checks the written files, resumption by a Range request after pause, pausing one task
 * while another finishes, look-ups by id, url, name and path, a 404 failure, and the headers of a
 * ranged answer. Each test gets a fresh server in setUp, stopped in tearDown, while the manager is
 * shared through getInstance.
 */
package app.download.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.IDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.cache.headers.DownloadTask;
import app.cache.headers.ResponseHeaders;
import app.download.event.HandlerRegistry;
import app.download.exception.DownloadException;
import app.download.ipc.DownloadEventBase;
import app.download.server.FileServer;
import app.sdk.download.core.downloader.model.HttpHeader;
import app.sdk.download.core.downloader.network.NetworkResponse;
import app.sdk.prepare.RouteTable;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private FileServer server;
    private Application app;
    private DownloaderManager downloader;
    private final byte[] bytes = new byte[100_000];

    @Before
    public void setUp() throws Exception {
        // A fixed seed gives the same file content every run, so the written bytes can be compared
        // exactly.
        new Random(17).nextBytes(bytes);
        server = FileServer.start();
        app = RuntimeEnvironment.getApplication();
        // The manager is got through getInstance, and every look-up below goes through it.
        downloader = DownloaderManager.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDownloaderServiceWritesTheServedBytesAndReportsCompletion() throws Exception {
        String url = server.put("/apps/service.apk", bytes);
        // Registers the routes so ARouter can resolve "/extsrv/downloader" to a downloader
        // service.
        RouteTable.registerAll(app);
        IDownloader service = (IDownloader) ARouter.getInstance().build("/extsrv/downloader").navigation();

        service.download(url);

        // The service call returns nothing, so the task is found by its url.
        DownloadTask task = downloader.getDownloadInfosByUrl(url).get(0);
        waitFor(() -> task.getStatus() == DownloadTask.SUCCESSFUL);
        assertArrayEquals(bytes, Files.readAllBytes(task.getTargetFile().toPath()));
        assertEquals("service.apk", HandlerRegistry.getInstance().getHandler(task.getKey()).name);
    }

    @Test
    public void aPausedDownloadResumesFromTheBytesItHas() throws Exception {
        // Slowed sends keep the download running long enough to be paused part way.
        server.slowDown(30);
        DownloadTask task = start(server.put("/apps/paused.apk", bytes), "paused.apk");
        int id = task.getDownloadId();
        waitFor(() -> task.getCurBytes() > 0);

        downloader.pauseTask(id);
        waitFor(() -> !downloader.isDownloadingSafe(id));
        // The file's length at the pause is what the resumed request must start from.
        long written = task.getTargetFile().length();
        assertEquals(DownloadTask.PAUSED, downloader.getStatus(id));
        assertTrue(written < bytes.length);

        server.slowDown(0);
        downloader.restartTask(id);
        waitFor(() -> task.getStatus() == DownloadTask.SUCCESSFUL);
        // The last Range header must start at the bytes already written; for example, 40,000
        // written bytes give "bytes=40000-".
        assertEquals("bytes=" + written + "-", server.ranges.get(server.ranges.size() - 1));
        assertArrayEquals(bytes, Files.readAllBytes(task.getTargetFile().toPath()));
    }

    @Test
    public void pausingOneDownloadLetsTheOtherFinish() throws Exception {
        server.slowDown(30);
        DownloadTask first = start(server.put("/apps/first.apk", bytes), "first.apk");
        waitFor(() -> first.getCurBytes() > 0);
        DownloadTask second = start(server.put("/apps/second.apk", bytes), "second.apk");

        // This pauses through the dispatcher rather than the manager, and the second task must
        // still reach SUCCESSFUL.
        DownloadDispatcher.getInstance().pauseTask(first.getDownloadId());
        waitFor(() -> !downloader.isDownloadingSafe(first.getDownloadId()));
        assertEquals(DownloadTask.PAUSED, downloader.getStatus(first.getDownloadId()));
        waitFor(() -> second.getStatus() == DownloadTask.SUCCESSFUL);
    }

    @Test
    public void tasksAreFoundByIdUrlNameAndPath() throws Exception {
        String url = server.put("/apps/query.apk", bytes);
        DownloadTask task = start(url, "query.apk");
        waitFor(() -> task.getStatus() == DownloadTask.SUCCESSFUL);

        // assertSame shows the look-ups return the very task object, not a copy.
        assertSame(task, downloader.getDownloadInfo(task.getDownloadId()));
        assertEquals(Collections.singletonList(task), downloader.getDownloadInfosByUrl(url));
        assertEquals(Collections.singletonList(task), downloader.getDownloadInfosByName("query.apk"));
        assertSame(task, downloader.getDownloadInfoByUrlAndPath(url, task.getFilePath()));
        assertEquals(DownloadTask.SUCCESSFUL, downloader.getStatus(task.getDownloadId()));
        assertFalse(downloader.isDownloadingSafe(task.getDownloadId()));
    }

    @Test
    public void aMissingFileFailsWithItsStatus() throws Exception {
        List<DownloadException> errors = new ArrayList<>();
        int id = DownloaderFacade.createDownloader(app).url(server.url() + "/apps/none.apk").name("none.apk")
                .savePath(dir()).listener(new DownloadEventBase() {
                    @Override
                    public void onTaskFailed(DownloadTask task, DownloadException exception) {
                        errors.add(exception);
                    }
                }).download();

        waitFor(() -> !errors.isEmpty());
        assertEquals(DownloadTask.FAILED, downloader.getStatus(id));
        // The task keeps the server's 404 as its status code.
        assertEquals(404, downloader.getDownloadInfo(id).getStatusCode());
        assertEquals("HTTP status 404", errors.get(0).getMessage());
    }

    @Test
    public void theEngineFallsBackToOkHttpAndReadsTheRangeHeaders() throws Exception {
        String url = server.put("/apps/range.apk", bytes);
        // Asks for the file from byte 10 on, so the server answers with part of it.
        List<HttpHeader> headers = new ArrayList<>(Collections.singletonList(new HttpHeader("Range", "bytes=10-")));

        NetworkResponse response = DownloadEngine.downloadWithNetLibs(true, 0, url, null, headers, 0, false, null);
        ResponseHeaders responseHeaders = new ResponseHeaders(url, response);
        // The headers are read before the response is closed.
        response.close();

        assertEquals(206, responseHeaders.statusCode);
        assertTrue(responseHeaders.acceptsRanges());
        // The total length is the whole file, 100,000, not the 99,990 bytes this partial answer
        // carries.
        assertEquals(bytes.length, responseHeaders.getTotalLength());
    }

    /**
     * Starts a download into the shared dir and returns the manager's task for the id the builder
     * gave.
     */
    private DownloadTask start(String url, String name) {
        int id = DownloaderFacade.createDownloader(app).url(url).name(name).savePath(dir()).download();
        return downloader.getDownloadInfo(id);
    }

    private String dir() {
        return new File(app.getCacheDir(), "downloads").getPath();
    }

    /**
     * Sleeps up to 500 times, 20 ms apart (about 10 s), then asserts once more, so a condition
     * that never holds fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
