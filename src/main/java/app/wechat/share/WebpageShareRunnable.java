/*
 * Runs on the UI thread after WebpageShareTask's delay, making the task's callback the manager's
 * share callback and sending the task's URL as a web page message with the bitmap as thumbnail.
 */
package app.wechat.share;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WebpageShareRunnable implements Runnable {
    public final WebpageShareTask task;

    public WebpageShareRunnable(WebpageShareTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.owner.shareCallback = this.task.callback;
        WXWebpageObject object = new WXWebpageObject(this.task.url);
        this.task.owner.sendMedia(this.task.title, this.task.description, this.task.scene, this.task.bitmap, object);
    }
}
