/*
 * Runs on the UI thread after ImageShareTask's delay, making the task's callback the manager's
 * share callback and sending the task's bitmap as both the image and the thumbnail.
 */
package app.wechat.share;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;

public class ImageShareRunnable implements Runnable {
    public final ImageShareTask task;

    public ImageShareRunnable(ImageShareTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.owner.shareCallback = this.task.callback;
        WXImageObject imgObject = new WXImageObject(this.task.bitmap);
        this.task.owner.sendMedia(this.task.title, this.task.description, this.task.scene, this.task.bitmap, imgObject);
    }
}
