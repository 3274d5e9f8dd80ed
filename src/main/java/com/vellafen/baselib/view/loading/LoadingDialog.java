/*
 * A dialog built in code with a spinner and a message text that setMessage changes at any time.
 */
package com.vellafen.baselib.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner and its message.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        // The padding is in raw pixels, not dp, so it looks smaller on dense screens.
        content.setPadding(48, 48, 48, 48);
        // LinearLayout defaults to horizontal, so the message sits beside the spinner.
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        content.addView(messageView);
        setContentView(content);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
