/*
 * Runs on the UI thread after EmojiShareTask's delay. It makes the task's callback the manager's
 * current share callback and sends the emoji file path as a WeChat media message.
 */
package app.wechat.share;

import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;

public class EmojiShareRunnable implements Runnable {
    public final EmojiShareTask task;

    public EmojiShareRunnable(EmojiShareTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.owner.shareCallback = this.task.callback;
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiPath = this.task.emojiPath;
        this.task.owner.sendMedia(this.task.title, this.task.description, this.task.scene, this.task.bitmap, emoji);
    }
}
