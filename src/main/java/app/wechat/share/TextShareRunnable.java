/*
 * Sends a plain text message without thumbnail on the UI thread after TextShareTask's delay, first
 * making the task's callback the manager's share callback.
 */
package app.wechat.share;

import com.tencent.mm.opensdk.modelmsg.WXTextObject;

public class TextShareRunnable implements Runnable {
    public final TextShareTask task;

    public TextShareRunnable(TextShareTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.owner.shareCallback = this.task.callback;
        String strText = this.task.title;
        // A non-empty description becomes the text, otherwise the title is sent; description must
        // not be null here.
        if (this.task.description.length() > 0) {
            strText = this.task.description;
        }
        WXTextObject textObject = new WXTextObject(strText);
        this.task.owner.sendMedia(this.task.title, this.task.description, this.task.scene, null, textObject);
    }
}
