// Stand-in for the camera GL engine's render-thread handler: runs CameraRenderer's messages on its thread.
package cameracore.engine.media.gl.render.pipeline;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mc.cpyr.module_photo.camera.render.CameraRenderer;

public final class RenderHandler extends Handler {
    // CameraRenderer's message codes.
    private static final int MSG_FRAME = 1;
    private static final int MSG_SURFACE_CHANGED = 2;
    private static final int MSG_TRI_RELEASE = 3;
    private static final int MSG_TRI_RENDER = 4;

    private CameraRenderer renderer;

    public RenderHandler(Looper looper, CameraRenderer renderer) {
        super(looper);
        this.renderer = renderer;
    }

    public void postTask(Runnable task) {
        post(task);
    }

    /** Drops the renderer, so late messages do nothing. */
    public void release() {
        renderer = null;
    }

    @Override
    public void handleMessage(Message msg) {
        CameraRenderer r = renderer;
        if (r == null) {
            return;
        }
        switch (msg.what) {
            case MSG_FRAME:
                r.setSurfaceTexture((SurfaceTexture) msg.obj);
                r.drawFrame();
                break;
            case MSG_SURFACE_CHANGED:
                r.setViewport(msg.arg1, msg.arg2);
                r.setViewSize(msg.arg1, msg.arg2);
                break;
            case MSG_TRI_RELEASE:
                r.quit();
                break;
            case MSG_TRI_RENDER:
                r.drawFrame();
                break;
            default:
                break;
        }
    }
}
