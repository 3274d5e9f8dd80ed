// Stand-in for the content SDK's loading/error cover of the news detail page (com.bytedance.sdk.dp, not served):
// o0o00O shows it loading, o0O00000 shows the error with its retry button, o0oOOoOO hides it.
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DPNewsStatusView extends LinearLayout {
    public final ProgressBar loading;
    public final TextView retry;

    public DPNewsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFFFFF);
        loading = new ProgressBar(context);
        retry = new TextView(context);
        retry.setText("Retry");
        addView(loading);
        addView(retry);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retry.setOnClickListener(listener);
    }

    public void o0o00O() {
        setVisibility(VISIBLE);
        loading.setVisibility(VISIBLE);
        retry.setVisibility(GONE);
    }

    public void o0O00000() {
        setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        retry.setVisibility(VISIBLE);
    }

    public void o0oOOoOO() {
        setVisibility(GONE);
    }
}
