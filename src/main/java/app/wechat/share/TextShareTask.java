/*
 * Carries one text share's arguments from WeChatManager.shareText to a new thread, where run waits
 * 100 ms and then posts a TextShareRunnable to the UI thread.
 */
package app.wechat.share;

import sdk.plugin.common.base.utils.UiThreadUtil;

public class TextShareTask implements Runnable {
    public final WeChatManager owner;
    public final WeChatManager.ShareCallback callback;
    public final String title;
    public final int scene;
    public final String description;

    /**
     * Description comes before title here, unlike the other share tasks; shareText passes them in
     * this order.
     */
    public TextShareTask(WeChatManager owner2, WeChatManager.ShareCallback callback2, String description2, String title2, int scene2) {
        this.owner = owner2;
        this.callback = callback2;
        this.title = title2;
        this.scene = scene2;
        this.description = description2;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            UiThreadUtil.runOnUiThread(new TextShareRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
