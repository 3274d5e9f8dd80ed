// Stand-in for the camera GL engine's screenshot pass: reads a texture's pixels into a Bitmap, over GLES20.
package cameracore.engine.media.gl.render.pipeline;

import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import cameracore.engine.media.gl.render.ScreenshotCallback;

public final class ScreenshotRenderer {
    private final ScreenshotCallback callback;
    private final int[] frameBuffer = new int[1];
    private int width;
    private int height;

    public ScreenshotRenderer(EGLContext sharedContext, ScreenshotCallback callback) {
        this.callback = callback;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        if (frameBuffer[0] == 0) {
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
        }
    }

    /** Reads the texture's pixels and hands them on as a Bitmap of the set size. */
    public void capture(int textureId) {
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        callback.onBitmap(bitmap);
    }

    public void release() {
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
        frameBuffer[0] = 0;
    }
}
