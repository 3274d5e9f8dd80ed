// Stand-in for the content SDK's error view (com.bytedance.sdk.dp, not served): a full-size view that says the
// list could not load and calls its retry listener on a tap; o0oOoo00 shows or hides it.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

public class DPErrorView extends TextView {
    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.ttdp_str_retry);
    }

    public void setRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** Shows the view (true) or hides it. */
    public void o0oOoo00(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
