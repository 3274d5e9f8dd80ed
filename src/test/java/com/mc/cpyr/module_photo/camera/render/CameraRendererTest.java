/*
 * Runs CameraRenderer's render thread through its full lifecycle: start, init with a preview
 * SurfaceTexture, a 64×48 size change, one camera frame, a screenshot request and release. The
 * screenshot is delivered on the render thread through state.callback, so a blocking queue hands
 * the Bitmap to the test thread. The checks after release show which fields release resets.
 */
package com.mc.cpyr.module_photo.camera.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraRendererTest {

    /** Robolectric has no GL: EGL14 and GLES20's basics are answered by its shadows, other GL calls do nothing. */
    @Test
    public void rendersFramesOnItsThreadTakesAScreenshotAndReleases() throws Exception {
        CameraRenderer renderer = new CameraRenderer(RuntimeEnvironment.getApplication());
        renderer.startRenderThread();
        SurfaceTexture preview = new SurfaceTexture(false);
        SurfaceTexture camera = new SurfaceTexture(false);
        // Capacity 1: ArrayBlockingQueue.add throws IllegalStateException if a second screenshot
        // arrives before the first is taken.
        BlockingQueue<Bitmap> shots = new ArrayBlockingQueue<>(1);
        renderer.state.callback = shots::add;

        // Init is posted to the render thread so the EGL setup runs on the thread that will later
        // draw.
        renderer.runOnRenderThread(() -> renderer.initRenderWithTexture(preview));
        renderer.onSurfaceChanged(64, 48);
        renderer.sendFrame(camera);
        renderer.requestScreenshot();

        // poll returns null after 5 seconds with no screenshot, and the next line would then fail
        // with a NullPointerException.
        Bitmap shot = shots.poll(5, TimeUnit.SECONDS);
        // The screenshot size follows the 64×48 passed to onSurfaceChanged, not the size of either
        // SurfaceTexture.
        assertEquals(64, shot.getWidth());
        assertEquals(48, shot.getHeight());
        assertNotEquals(-1, renderer.oesTextureId);

        renderer.requestRelease();
        // join waits up to 5000 ms for the thread to exit after requestRelease; the following
        // asserts need the release to have run in full.
        renderer.join(5000);
        assertFalse(renderer.isAlive());
        assertFalse(renderer.state.screenshotRequested);
        assertEquals(-1, renderer.oesTextureId);
        assertNull(renderer.windowSurface);
        assertNull(renderer.eglCore);
    }
}
