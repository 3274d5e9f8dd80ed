/*
 * Runs a dedicated looper thread that owns an EGL context and draws camera frames from a
 * SurfaceTexture through FrameRenderer onto a window surface. Callers start the thread, set up EGL
 * with one of the initRender methods, then queue work through the RenderHandler built on that
 * looper. The SurfaceTexture reference and its pending flag are shared under this object's
 * monitor, while the screenshot request flag is guarded by frameLock. Each drawFrame attaches a
 * newly set SurfaceTexture to a fresh OES texture, latches the latest image, renders the filter
 * chain, swaps buffers and captures a screenshot if one was asked for. Once the looper quits,
 * run() frees the handler and all GL resources on this same thread.
 */
package com.mc.cpyr.module_photo.camera.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;

import cameracore.engine.media.gl.render.gles.egl.EglCore;
import cameracore.engine.media.gl.render.gles.egl.WindowSurface;
import cameracore.engine.media.gl.render.pipeline.ScreenshotRenderer;
import cameracore.engine.media.gl.render.pipeline.FrameRenderer;
import cameracore.engine.media.gl.render.pipeline.RenderHandler;
import cameracore.engine.media.gl.render.RenderState;
import cameracore.engine.media.gl.render.ScreenshotCallback;
import cameracore.engine.media.gl.utils.GlUtils;

/**
 * 相机渲染线程
 * <p>
 * 功能：
 * 1. 渲染线程 + Looper 管理
 * 2. EGL 环境初始化
 * 3. 管理 SurfaceTexture 外部纹理和滤镜渲染
 * 4. 资源释放 (release)
 * 5. Surface 尺寸变化处理 (onSurfaceChanged, setViewport, setViewSize)
 * 6. 截图
 * </p>
 */
public class CameraRenderer extends Thread {

    private static final String TAG = "CameraRenderer";

    // ===== 消息指令码 =====
    private static final int MSG_FRAME = 1;
    /**
     * These codes, with MSG_FRAME above, are the what-values that sendFrame, onSurfaceChanged,
     * requestRelease and requestRender put on RenderHandler messages.
     */
    private static final int MSG_SURFACE_CHANGED = 2;
    private static final int MSG_TRI_RELEASE = 3;
    private static final int MSG_TRI_RENDER = 4;

    /**
     * 主动触发，丢一帧进渲染全局handler，用于手动刷新
     */
    public void requestRender() {
        // getHandler blocks until run() has published the looper, so the thread must already be
        // started.
        getHandler().sendEmptyMessage(MSG_TRI_RENDER);
    }

    /**
     * 在渲染线程中设置待渲染的 SurfaceTexture
     */
    public void onTextureReady(SurfaceTexture frame) {
        // The SurfaceTexture is only stored and marked pending here, and the next drawFrame
        // attaches it to a new OES texture.
        runOnRenderThread(() -> dispatchTexture(frame));
    }

    /** 回调截图结果 */
    private void onScreenshot(Bitmap bitmap) {
        // Called on the render thread once ScreenshotRenderer has a bitmap; the callback is read
        // at that moment, and a null callback drops the result.
        ScreenshotCallback screenshotCallback = state.callback;
        if (screenshotCallback != null) {
            screenshotCallback.onBitmap(bitmap);
        }
    }

    /** 分发纹理 */
    private void dispatchTexture(SurfaceTexture frame) {
        setSurfaceTexture(frame);
    }

    /** 设置渲染视口大小 */
    public void setViewport(int width, int height) {
        // Forwards directly without posting, so it runs on the calling thread.
        frameRenderer.setViewport(width, height);
    }

    /**
     * 记录预览界面大小
     */
    public void setViewSize(int surfaceWidth, int surfaceHeight) {
        frameRenderer.setViewSize(surfaceWidth, surfaceHeight);
        // Until the first capture no ScreenshotRenderer exists, and drawFrame then sizes it from
        // frameRenderer instead.
        if (screenshot != null) {
            screenshot.init(surfaceWidth, surfaceHeight);
        }
    }

    /** 发送一帧 SurfaceTexture 到渲染线程 */
    public void sendFrame(SurfaceTexture surfaceTexture) {
        RenderHandler handler = getHandler();
        // The SurfaceTexture travels in Message.obj.
        Message message = handler.obtainMessage(MSG_FRAME, surfaceTexture);
        handler.sendMessage(message);
    }

    /**
     * 各个渲染状态信息
     */
    public RenderState state;

    // ===== 资源 =====

    public WeakReference<SurfaceTexture> surfaceTexture;
    /**
     * Stays null until an initRender method runs, and drawFrame returns early while it is null.
     */
    public WindowSurface windowSurface;

    /** 锁，保护截图请求状态 */
    public final Object frameLock = new Object();
    /**
     * Set by setSurfaceTexture and cleared by updateTexImage once the texture is reattached.
     */
    public volatile boolean texturePending;

    // ===== 线程与消息 =====
    public Looper looper;
    /**
     * Keeps start() from being called twice; run() resets it when the loop ends.
     */
    public volatile boolean running;
    /**
     * Applied to the thread in run() just after the looper is published.
     */
    public int threadPriority = Process.THREAD_PRIORITY_DISPLAY;
    public RenderHandler renderHandler;

    // ===== GLES30 Core =====

    public final FrameRenderer frameRenderer;
    public ScreenshotRenderer screenshot;

    // ===== 缓存 Matrix =====
    public final float[] transformMatrix = new float[16];
    /**
     * -1 means no OES texture exists, so drawFrame skips rendering and release skips deletion.
     */
    public int oesTextureId = -1;

    /** 当前已附着到 oesTextureId 的 SurfaceTexture */
    private WeakReference<SurfaceTexture> attachedFrame;

    // ===== 当前渲染流程后获取的纹理 =====
    public int filteredTexture;

    /**
     * Its context is also handed to ScreenshotRenderer when capturing.
     */
    public EglCore eglCore;
    public Context context;

    // ===== 构造方法 =====

    public CameraRenderer(Context context) {
        super("CameraRenderer");
        this.context = context;
        state = RenderState.create();
        frameRenderer = new FrameRenderer();
        running = false;
    }

    public void onSurfaceChanged(int width, int height) {
        Log.d(TAG, "onSurfaceChanged: 预览width = " + width + ",高度height = " + height);
        Handler handler = getHandler();
        // Width and height travel as arg1 and arg2.
        Message message = handler.obtainMessage(MSG_SURFACE_CHANGED, width, height);
        handler.sendMessage(message);
    }

    /** 触发销毁流程 */
    public void requestRelease() {
        Handler handler = getHandler();
        Message message = handler.obtainMessage(MSG_TRI_RELEASE);
        handler.sendMessage(message);
    }

    /** 获取回调Handler, 如果没有就创建一个并传递出去 */
    public RenderHandler getHandler() {
        if (renderHandler == null) {
            // Created once; awaitLooper returns null if the thread is not alive, so call this only
            // after startRenderThread.
            renderHandler = new RenderHandler(awaitLooper(), this);
        }
        return renderHandler;
    }

    // ===== 初始化 EGL + FrameRenderer =====
    public void initRenderWithSurface(Surface surface) {
        // Without a context no EGL setup happens, windowSurface stays null and drawFrame does
        // nothing.
        if (context == null) return;

        Log.d(TAG, "initRender: ");
        eglCore = new EglCore(null, 1);
        windowSurface = new WindowSurface(eglCore, surface, false);
        // The surface must be current before any GL call below, so FrameRenderer.init creates its
        // GL objects in this context.
        windowSurface.makeCurrent();

        GLES30.glDisable(3024);
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glEnable(2884);
        GLES30.glEnable(2929);

        frameRenderer.init(context);
    }

    public void initRenderWithTexture(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "initRender: ");
        eglCore = new EglCore(null, 1);
        // Same setup as initRenderWithSurface, with a SurfaceTexture as the window target.
        windowSurface = new WindowSurface(eglCore, surfaceTexture);
        windowSurface.makeCurrent();

        GLES30.glDisable(3024);
        GLES30.glClearColor(0f, 0f, 0f, 0f);
        GLES30.glEnable(2884);
        GLES30.glEnable(2929);

        frameRenderer.init(context);
    }

    /** 获取渲染线程的looper，阻塞等待其创建完成 */
    public final Looper awaitLooper() {
        // Returns null at once if the thread was never started or has ended.
        if (!isAlive()) return null;

        synchronized (this) {
            // The loop tolerates spurious wakeups; run() sets looper and calls notifyAll under
            // this same monitor.
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            return looper;
        }
    }

    /** 在渲染线程中执行任务 */
    public void runOnRenderThread(Runnable task) {
        getHandler().postTask(task);
    }

    public void startRenderThread() {
        synchronized (this) {
            // Checked and set under the monitor so that concurrent callers start the thread only
            // once.
            if (!running) {
                this.start();
                running = true;
            }
        }
    }

    public void quit() {
        synchronized (this) {
            quitLooper();
        }
    }

    /** 结束渲染线程的looper */
    public final boolean quitLooper() {
        Looper currentLooper = awaitLooper();
        if (currentLooper != null) {
            // quitSafely lets messages already due run before loop() returns, after which run()
            // tears everything down.
            currentLooper.quitSafely();
            return true;
        }
        return false;
    }

    /** 渲染线程中收到新请求，保存 SurfaceTexture (内部渲染线程锁) */
    public final void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        synchronized (this) {
            // Held only weakly, so drawFrame stops drawing once the SurfaceTexture is collected.
            this.surfaceTexture = new java.lang.ref.WeakReference<>(surfaceTexture);
            // Both fields change under the monitor that drawFrame holds while it reads them, so a
            // swap never lands mid-update.
            this.texturePending = true;
        }
    }

    /** 解除对 SurfaceTexture 的弱引用 */
    public void clearSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.clear();
        }
    }

    public final void updateTexImage(SurfaceTexture soleFrame) {
        if (texturePending) {
            if (oesTextureId != -1) {
                // Only the SurfaceTexture recorded as attached is detached; a new one is attached
                // without a detach.
                if (attachedFrame != null && attachedFrame.get() == soleFrame) {
                    soleFrame.detachFromGLContext();
                }
                GlUtils.deleteTexture(oesTextureId);
            }
            // A new texture id is made for every new SurfaceTexture, and the old one is deleted
            // first.
            oesTextureId = GlUtils.createOesTexture();
            soleFrame.attachToGLContext(oesTextureId);
            attachedFrame = new WeakReference<>(soleFrame);
            texturePending = false;
        }
        // Latches the newest image into the OES texture; the matrix then maps texture coordinates
        // for that image.
        soleFrame.updateTexImage();
        soleFrame.getTransformMatrix(transformMatrix);
    }

    public void drawFrame() {
        if (windowSurface == null || surfaceTexture == null || surfaceTexture.get() == null) return;

        // 切换 EGL 上下文
        windowSurface.makeCurrent();

        // 传递 SurfaceTexture
        synchronized (this) {
            // Read under the monitor so setSurfaceTexture cannot swap it while the image is
            // updated.
            SurfaceTexture soleFrame = surfaceTexture.get();
            // 调用更新，获得最新图像
            updateTexImage(soleFrame);
            // 获取时间戳
            soleFrame.getTimestamp();
        }

        // 当视频流未绑定有效纹理时不进行渲染
        if (oesTextureId == -1) return;

        // 通过滤镜链，绘制画面
        filteredTexture = frameRenderer.render(oesTextureId, transformMatrix);

        // 交换缓冲区显示
        windowSurface.swapBuffers();

        // 判断是否需要截屏
        synchronized (frameLock) {
            // Read and cleared under frameLock, matching requestScreenshot, so each request
            // captures one frame's filteredTexture.
            if (state.screenshotRequested) {
                if (screenshot == null) {
                    // Built lazily on the shared EGL context and sized from frameRenderer; results
                    // come back through onScreenshot.
                    screenshot = new ScreenshotRenderer(eglCore.getContext(), this::onScreenshot);
                    screenshot.init(frameRenderer.getWidth(), frameRenderer.getHeight());
                }
                if (screenshot != null) {
                    screenshot.capture(filteredTexture);
                }
                state.screenshotRequested = false;
            }
        }
    }

    public void requestScreenshot() {
        synchronized (frameLock) {
            // Only the flag is set here; requestRender then queues a render message so a frame
            // gets drawn.
            state.screenshotRequested = true;
        }
        requestRender();
    }

    @Override
    public void run() {
        android.os.Looper.prepare();
        synchronized (this) {
            // Published under the monitor; notifyAll wakes callers blocked in awaitLooper.
            looper = android.os.Looper.myLooper();
            notifyAll();
        }
        Process.setThreadPriority(threadPriority);

        // Blocks handling messages until the looper quits.
        android.os.Looper.loop();

        // After the loop, pending messages are dropped and resources freed on this thread, which
        // owns the EGL context.
        getHandler().release();
        getHandler().removeCallbacksAndMessages(null);
        release();

        running = false;
        Log.d(TAG, "Thread has delete!");
    }

    public void release() {
        Log.d(TAG, "release: 释放所有资源");

        // Order matters: the screenshot goes first, then the window surface is made current so the
        // texture and FrameRenderer deletions hit this context, and the EGL surface and core go
        // last.
        if (screenshot != null) {
            screenshot.release();
            screenshot = null;
        }

        if (windowSurface != null) {
            windowSurface.makeCurrent();
        }

        if (oesTextureId != -1) {
            GlUtils.deleteTexture(oesTextureId);
            oesTextureId = -1;
        }

        frameRenderer.release();

        if (surfaceTexture != null) {
            surfaceTexture.clear();
        }

        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }

        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }
}
