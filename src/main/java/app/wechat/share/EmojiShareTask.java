/*
 * Carries one emoji share's arguments from WeChatManager.shareEmoji to a new thread. There run
 * waits 100 ms, then posts an EmojiShareRunnable to the UI thread to send them.
 */
package app.wechat.share;

import android.graphics.Bitmap;

import sdk.plugin.common.base.utils.UiThreadUtil;

public class EmojiShareTask implements Runnable {
    public final Bitmap bitmap;
    public final String description;
    public final String emojiPath;
    public final WeChatManager owner;
    public final WeChatManager.ShareCallback callback;
    public final int scene;
    public final String title;

    public EmojiShareTask(WeChatManager owner2, WeChatManager.ShareCallback callback2, String emojiFilePath, String title2, String description2, int scene2, Bitmap thumbData) {
        this.owner = owner2;
        this.callback = callback2;
        this.emojiPath = emojiFilePath;
        this.title = title2;
        this.description = description2;
        this.scene = scene2;
        this.bitmap = thumbData;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            UiThreadUtil.runOnUiThread(new EmojiShareRunnable(this));
        } catch (InterruptedException e) {
            // An interrupted sleep ends the share here: nothing is sent and the callback is never
            // told.
            e.printStackTrace();
        }
    }
}
