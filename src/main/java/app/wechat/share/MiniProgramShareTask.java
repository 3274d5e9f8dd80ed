/*
 * Carries one mini program share's arguments from WeChatManager.shareMiniProgram to a new thread.
 * There run waits 100 ms, then posts a MiniProgramShareRunnable to the UI thread to send them.
 */
package app.wechat.share;

import android.graphics.Bitmap;

import sdk.plugin.common.base.utils.UiThreadUtil;

public class MiniProgramShareTask implements Runnable {
    public final Bitmap bitmap;
    public final String description;
    public final WeChatManager owner;
    public final String path;
    public final int scene;
    public final WeChatManager.ShareCallback callback;
    public final String title;
    public final String userName;
    public final String webpageUrl;

    /**
     * Takes webpageUrl, userName and path before title and description, the order shareMiniProgram
     * passes them in.
     */
    public MiniProgramShareTask(WeChatManager owner2, WeChatManager.ShareCallback callback2, String webpageUrl2, String userName2, String path2, String title2, String description2, int scene2, Bitmap bitmap2) {
        this.owner = owner2;
        this.callback = callback2;
        this.webpageUrl = webpageUrl2;
        this.userName = userName2;
        this.path = path2;
        this.title = title2;
        this.description = description2;
        this.scene = scene2;
        this.bitmap = bitmap2;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            UiThreadUtil.runOnUiThread(new MiniProgramShareRunnable(this));
        } catch (InterruptedException e) {
            // An interrupted sleep drops the share without telling the callback.
            e.printStackTrace();
        }
    }
}
