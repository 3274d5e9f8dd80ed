/*
 * Carries one video share's arguments from WeChatManager.shareVideo to a new thread. There run
 * waits 100 ms, then posts a VideoShareRunnable to the UI thread to send them.
 */
package app.wechat.share;

import android.graphics.Bitmap;

import sdk.plugin.common.base.utils.UiThreadUtil;

public class VideoShareTask implements Runnable {
    public final Bitmap bitmap;
    public final String description;
    public final WeChatManager owner;
    public final WeChatManager.ShareCallback callback;
    public final int scene;
    public final String title;
    public final String videoUrl;

    public VideoShareTask(WeChatManager owner2, WeChatManager.ShareCallback callback2, String videoUrl2, String title2, String description2, int scene2, Bitmap bitmap2) {
        this.owner = owner2;
        this.callback = callback2;
        this.videoUrl = videoUrl2;
        this.title = title2;
        this.description = description2;
        this.scene = scene2;
        this.bitmap = bitmap2;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            UiThreadUtil.runOnUiThread(new VideoShareRunnable(this));
        } catch (InterruptedException e) {
            // An interrupted sleep drops the share: nothing is sent and the callback is never
            // told.
            e.printStackTrace();
        }
    }
}
