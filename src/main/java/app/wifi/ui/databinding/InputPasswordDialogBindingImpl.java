/*
 * Binds the password-entry dialog layout to an AdViewModel so the description text shows a fixed
 * prefix followed by the SSID from the model's observable WifiInfo field. Inflated views are
 * mapped into a nine-slot array and handed to the abstract base in constructor order, and the
 * constructor ends with invalidateAll so the first executeBindings pass runs. Setting the view
 * model raises bit 0x2, a change notice from the watched field raises 0x1, and invalidateAll sets
 * 0x4. executeBindings takes and clears those bits under the object's lock before it reads the
 * model chain and writes the text.
 */
package app.wifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.wifi.core.data.model.WifiInfo;
import app.wifi.ui.connect.BR;
import app.wifi.ui.connect.Ids;
import app.wifi.ui.connect.dialog.viewmodel.AdViewModel;

public class InputPasswordDialogBindingImpl extends InputPasswordDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are located by id: the two dividers, the edit text, the show-password
        // image, the tip text and the two buttons; slot 0, the root container, and slot 1, the
        // description text, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.input_password_divider_1, 2);
        sViewsWithIds.put(Ids.input_password_divider_2, 3);
        sViewsWithIds.put(Ids.input_password_name_et, 4);
        sViewsWithIds.put(Ids.input_password_show_iv, 5);
        sViewsWithIds.put(Ids.input_password_tip_tv, 6);
        sViewsWithIds.put(Ids.input_password_cancel_tv, 7);
        sViewsWithIds.put(Ids.input_password_confirm_tv, 8);
    }
    // views
    public final ConstraintLayout containerLayout;

    public InputPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine is one more than the highest slot index in the table above, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public InputPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters: the buttons come from
        // slots 7 and 8 and the description text from slot 1.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (View) bindings[2]
            , (View) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        this.descriptionText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeViewModel(ObservableField<WifiInfo> ViewModelField, int fieldId) {
        // Only BR.__all marks bit 0x1; any other field id leaves the flags untouched and returns
        // false.
        if (fieldId == BR.__all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableField<WifiInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.inputPasswordViewModel is accepted, and the cast requires the caller to pass an
        // AdViewModel for that id.
        if (variableId == BR.inputPasswordViewModel) {
            setViewModel((AdViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear of the new model at once, while requestRebind schedules
        // the executeBindings pass that rewrites the text.
        notifyPropertyChanged(BR.inputPasswordViewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1 before invalidateAll has run, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock so that changes arriving during
            // the update set new bits and trigger a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdViewModel ViewModel = mViewModel;
        ObservableField<WifiInfo> ViewModelWifiInfo = null;
        WifiInfo ViewModelWifiInfoGet = null;
        String descriptionTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.wifiInfo
                    ViewModelWifiInfo = ViewModel.getWifiInfo();
                }
            // Re-registering on every pass moves the listener to the field the current model
            // returns; a null field leaves slot 0 unwatched.
            updateRegistration(0, ViewModelWifiInfo);

                if (ViewModelWifiInfo != null) {
                    // read ViewModel.wifiInfo.get()
                    ViewModelWifiInfoGet = ViewModelWifiInfo.get();
                }
                if (ViewModelWifiInfoGet != null) {
                    // read ViewModel.wifiInfo.get().ssid
                    descriptionTextValue = ViewModelWifiInfoGet.getSsid();
                }
            // The prefix is joined with no added space, so an SSID of home-ap follows the prefix
            // directly; when the model, the field or its value is null, concatenation appends the
            // word null.
            descriptionTextValue = "\u8fde\u63a5" + descriptionTextValue;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is rewritten whenever any of the three bits was set, even if only the model
            // reference changed.
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.wifiInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
