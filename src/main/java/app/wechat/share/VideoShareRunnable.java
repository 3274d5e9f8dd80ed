/*
 * Runs on the UI thread after VideoShareTask's delay, making the task's callback the manager's
 * share callback and sending a video object holding only the video URL, with the bitmap as
 * thumbnail.
 */
package app.wechat.share;

import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

public class VideoShareRunnable implements Runnable {
    public final VideoShareTask task;

    public VideoShareRunnable(VideoShareTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.owner.shareCallback = this.task.callback;
        WXVideoObject object = new WXVideoObject();
        object.videoUrl = this.task.videoUrl;
        this.task.owner.sendMedia(this.task.title, this.task.description, this.task.scene, this.task.bitmap, object);
    }
}
