/*
 * Uses the subclass's data-binding root as the dialog content. At each start it places the dialog
 * window at the bottom of the screen, sized to getDialogWidth across and wrapping the content in
 * height.
 */
package app.framework.ui.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog at the bottom of the screen over the binding that the subclass creates, as wide as
 * getDialogWidth says.
 */
public abstract class BaseBottomDialog extends DialogFragment {
    public abstract ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Passed straight to Window.setLayout, so it is a pixel width or a LayoutParams constant such
     * as MATCH_PARENT.
     */
    public abstract int getDialogWidth();

    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // In onStart the dialog and its window already exist. A fragment shown without a dialog
        // has none here, and its layout is left alone.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Runs on every start, so a different getDialogWidth result takes effect the next time
            // the dialog starts.
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
