/*
 * Collects a password for a network and hands it to a ConnectingDialog. Confirm checks the length,
 * then either shows a tip or opens the connecting dialog and closes this one; the eye icon flips
 * the field between hidden and shown text. The network comes from the field newInstance sets, and
 * the layout receives it through an AdViewModel scoped to this dialog.
 */
package app.wifi.ui.connect.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cn.bweandroidhvc.ldctspower.R;
import app.wifi.core.data.model.WifiInfo;
import app.wifi.ui.connect.dialog.viewmodel.AdViewModel;
import app.wifi.ui.databinding.InputPasswordDialogBinding;

/**
 * Asks for a secured network's password; confirm connects with it and shows the connecting dialog,
 * cancel closes the dialog. A password shorter than WPA's least (8 characters) is not sent: the tip
 * says why.
 */
public class InputPasswordDialog extends DialogFragment {
    public WifiInfo wifiInfo;
    public InputPasswordDialogBinding binding;

    public static InputPasswordDialog newInstance(WifiInfo wifiInfo) {
        InputPasswordDialog dialog = new InputPasswordDialog();
        dialog.wifiInfo = wifiInfo;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InputPasswordDialogBinding.inflate(inflater, container, false);
        AdViewModel viewModel = new ViewModelProvider(this).get(AdViewModel.class);
        viewModel.getWifiInfo().set(wifiInfo);
        binding.setViewModel(viewModel);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> {
            String password = binding.passwordEditText.getText().toString();
            // For example, "" shows the empty tip, "abc" (3 characters) shows the short tip, and
            // "abcd1234" (8) goes through. The text is not trimmed, so spaces count toward the
            // length.
            if (password.length() < 8) {
                binding.tipText.setText(password.isEmpty() ? R.string.wifi_password_empty_tip : R.string.wifi_password_short_tip);
                return;
            }
            // Shown through the parent fragment manager, so it stays up after this dialog is
            // dismissed on the next line.
            ConnectingDialog.newInstance(wifiInfo, password).show(getParentFragmentManager(), "ConnectingDialog");
            dismiss();
        });
        // The eye toggles between hidden and shown password.
        binding.showPasswordView.setOnClickListener(v -> {
            // Only the variation bits are compared: a field with the password variation counts as
            // hidden, and any other variation counts as shown.
            boolean hidden = (binding.passwordEditText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            // The new type keeps only the text class and the chosen variation, so any other flags
            // of the old input type are dropped.
            binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        });
        return binding.getRoot();
    }
}
