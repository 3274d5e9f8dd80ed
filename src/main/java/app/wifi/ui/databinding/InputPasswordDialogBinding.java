package app.wifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wifi.ui.connect.Layouts;
import app.wifi.ui.connect.dialog.viewmodel.AdViewModel;

/**
 * Base type for the password dialog binding; holds the views the dialog code uses directly.
 */
public abstract class InputPasswordDialogBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final EditText passwordEditText;
    public final TextView descriptionText;
    public final ImageView showPasswordView;
    public final TextView tipText;
    public AdViewModel mViewModel;

    /**
     * The divider views are accepted to match the layout but are not stored.
     */
    public InputPasswordDialogBinding(Object bindingComponent, View root, int localFieldCount
        , Button cancelButton
        , Button confirmButton
        , View divider1
        , View divider2
        , EditText passwordEditText
        , TextView descriptionText
        , ImageView showPasswordView
        , TextView tipText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.passwordEditText = passwordEditText;
        this.descriptionText = descriptionText;
        this.showPasswordView = showPasswordView;
        this.tipText = tipText;
    }

    /**
     * Implementations mark the view model dirty and request a rebind; the view updates on the next
     * binding pass, not at once.
     */
    public abstract void setViewModel(AdViewModel ViewModel);

    public static InputPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives LayoutInflater that is used to inflate the layout.
     * This LayoutInflater is used to inflate the layout with DataBindingComponent.
     *
     * @param inflater LayoutInflater used to inflate the view.
     * @param root The view group that is used as the parent of the inflated layout.
     * @param attachToRoot True if the inflated view should be attached to the root.
     * @param bindingComponent The bindingComponent, if any, that should be used to inflate this binding.
     * @return The binding.
     */
    @Deprecated
    public static InputPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only when the layout's generated binding class is this type.
        return (InputPasswordDialogBinding)ViewDataBinding.inflateInternal(inflater, Layouts.wifi_dialog_input_password, root, attachToRoot, bindingComponent);
    }

}
