// Stand-in for the content SDK's privacy settings page (com.bytedance.sdk.dp, not served): a plain page that
// oooo000o opens.
package com.bytedance.sdk.dp.core.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.dp.news.feed.list.core.AppContext;

public class DPPrivacySettingActivity extends Activity {
    public static void oooo000o() {
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPPrivacySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Privacy settings");
        setContentView(text);
    }
}
