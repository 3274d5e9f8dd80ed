/*
 * Shows a consent dialog with agree and decline buttons and reports the choice to an optional
 * listener. Each button reports and then dismisses the dialog. Cancelling by back press or by
 * touching outside reports a decline as well.
 */
package app.privacy.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.core.AppContext;
import dislike.dialog.DislikeDialog;

public class PrivacyDialog extends DislikeDialog {

    public PrivacyDialogListener listener;

    public PrivacyDialog(Activity context, PrivacyDialogListener listener) {
        super(context, R.style.ttdp_privacy_dialog_style);
        this.listener = listener;
        initView();
    }

    /**
     * The buttons are looked up only after setContentView, because findViewById finds nothing
     * before the layout is set.
     */
    public final void initView() {
        View contentView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.ttdp_dialog_privacy, null);
        setContentView(contentView);

        Button agreeButton = findViewById(R.id.ttdp_tv_settle);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
            }
        });

        Button disagreeButton = findViewById(R.id.ttdp_tv_cancel);
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDecline();
                }
                dismiss();
            }
        });

        // The buttons close the dialog with dismiss, which does not fire the cancel listener, so
        // each way of closing reports at most one callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDecline();
                }
            }
        });
    }

    /**
     * Agreement comes only from the agree button; a decline comes from the decline button or from
     * any cancel.
     */
    public interface PrivacyDialogListener {
        void onAgree();

        void onDecline();
    }
}
