// Stand-in for vimedia's social module (com.vimedia.social.SocialManager) (not served): the app forwards its lifecycle to it
// through ManagerHub; on the first resumed activity it starts the app's WeChat agent (app.wechat.share.WeChatManager).
package com.vimedia.social;

import android.app.Activity;

import app.wechat.share.WeChatManager;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
        if (!WeChatManager.getInstance().inited) {
            WeChatManager.getInstance().init(activity, null, false);
        }
    }

    public void activityOnPause(Activity activity) {
    }
}
