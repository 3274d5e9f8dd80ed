/*
 * The dialog is a PrivacyDialog that calls back into this fragment. Each callback only records a
 * code in result, and onDismiss hands that code to FragmentShower.close. The outcome is therefore
 * delivered once, when the dialog goes away.
 */
package app.sdk.open.ui.welcome;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.lib.base.core.fragment.FragmentShower;
import app.privacy.dialog.PrivacyDialog;

/**
 * 欢迎页"不同意"后的确认对话框，即 PrivacyDialog：同意给出 -1，不同意给出 1（启动中止），
 * 返回键或点外面关闭给出 0（启动流程重新打开欢迎页）。
 */
public final class WelcomeConfirmDialogFragment extends DialogFragment implements PrivacyDialog.PrivacyDialogListener {
    public static final Companion Companion = new Companion();

    /**
     * Starts at 0, so a dismissal with neither agree nor decline reports 0.
     */
    public int result;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new PrivacyDialog(requireActivity(), this);
    }

    @Override
    public void onAgree() {
        result = -1;
    }

    @Override
    public void onDecline() {
        result = 1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // result is read only here, so a callback must fire before dismissal. If both fire, the
        // later one wins.
        FragmentShower.close(this, result);
        super.onDismiss(dialog);
    }

    public static final class Companion {
        public final FragmentShower newInstance() {
            // Each call wraps a fresh fragment in its own FragmentShower.
            return new FragmentShower(new WelcomeConfirmDialogFragment());
        }
    }
}
