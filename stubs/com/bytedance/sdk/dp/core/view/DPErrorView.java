// Stand-in for the content SDK's error view (com.bytedance.sdk.dp, not served): a tip and a retry button over a
// background, shown or hidden by its page.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DPErrorView extends LinearLayout {
    public final TextView tipView;
    public final TextView retryButton;

    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tipView = new TextView(context);
        retryButton = new TextView(context);
        retryButton.setText("Retry");
        retryButton.setPadding(40, 16, 40, 16);
        addView(tipView);
        addView(retryButton);
        setVisibility(GONE);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }

    public void setTipColor(int color) {
        tipView.setTextColor(color);
    }

    public void setBtnTvColor(int color) {
        retryButton.setTextColor(color);
    }

    public void setBtnBackground(int resId) {
        retryButton.setBackgroundResource(resId);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the view (true) or hides it. */
    public void o0oOoo00(boolean show) {
        show(show);
    }
}
