/*
 * Carries one image share's arguments from WeChatManager.shareImage to a new thread, where run
 * waits 100 ms and then posts an ImageShareRunnable to the UI thread.
 */
package app.wechat.share;

import android.graphics.Bitmap;

import sdk.plugin.common.base.utils.UiThreadUtil;

public class ImageShareTask implements Runnable {
    public final Bitmap bitmap;
    public final String description;
    public final WeChatManager owner;
    public final WeChatManager.ShareCallback callback;
    public final int scene;
    public final String title;

    public ImageShareTask(WeChatManager owner2, WeChatManager.ShareCallback callback2, Bitmap imageData, String title2, String description2, int scene2) {
        this.owner = owner2;
        this.callback = callback2;
        this.bitmap = imageData;
        this.title = title2;
        this.description = description2;
        this.scene = scene2;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            UiThreadUtil.runOnUiThread(new ImageShareRunnable(this));
        } catch (InterruptedException e) {
            // If the sleep is interrupted the image is never sent and the callback is never told.
            e.printStackTrace();
        }
    }
}
