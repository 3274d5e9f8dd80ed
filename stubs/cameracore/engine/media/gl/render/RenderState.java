// Stand-in for the camera GL engine's render state: the screenshot request and its callback.
package cameracore.engine.media.gl.render;

public final class RenderState {
    public volatile ScreenshotCallback callback;
    public volatile boolean screenshotRequested;

    public static RenderState create() {
        return new RenderState();
    }
}
