// Stand-in for the camera GL engine's screenshot callback (the engine is not in this tree; a renderer is not rebuilt).
package cameracore.engine.media.gl.render;

import android.graphics.Bitmap;

public interface ScreenshotCallback {
    void onBitmap(Bitmap bitmap);
}
