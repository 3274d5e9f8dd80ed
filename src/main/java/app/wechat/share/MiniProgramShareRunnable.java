/*
 * Runs on the UI thread after MiniProgramShareTask's delay, setting the task's callback as the
 * manager's share callback and sending a mini program object built from the task's URL, user name
 * and path.
 */
package app.wechat.share;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class MiniProgramShareRunnable implements Runnable {
    public final MiniProgramShareTask task;

    public MiniProgramShareRunnable(MiniProgramShareTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.owner.shareCallback = this.task.callback;
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = this.task.webpageUrl;
        // Fixed at 0, the same value launchMiniProgram uses.
        object.miniprogramType = 0;
        object.userName = this.task.userName;
        object.path = this.task.path;
        this.task.owner.sendMedia(this.task.title, this.task.description, this.task.scene, this.task.bitmap, object);
    }
}
