/*
 * Receives WeChat SDK callbacks. Both a first launch and a later intent to the running activity go
 * through handle, which passes the intent to the WeChat API with this activity as the event
 * handler and then finishes. onResp picks the WeChatManager callback by the response's command
 * type.
 */
package cn.bweandroidhvc.ldctspower.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wechat.share.WeChatManager;

/**
 * Where WeChat answers (the SDK's <package>.wxapi.WXEntryActivity): hands a sign-in response to
 * WeChatManager.onAuthResponse and any other to onShareResponse, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WeChatManager.getInstance().api.handleIntent(intent, this);
        // finish follows handleIntent, so the activity closes as soon as the intent has been
        // handed over.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WeChatManager.getInstance().onAuthResponse(resp);
        } else {
            WeChatManager.getInstance().onShareResponse(resp);
        }
    }
}
