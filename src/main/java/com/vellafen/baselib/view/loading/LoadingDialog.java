package com.vellafen.baselib.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Plain loading dialog that shows one line of message.
 */
public class LoadingDialog extends Dialog {
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        setContentView(messageView);
        setCancelable(false);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }
}
