/*
 * Binds the connecting dialog layout to a DialogViewModel and keeps the title text in step with
 * the SSID held in the model's observable WifiInfo field. The constructor maps the inflated views
 * into a five-slot array, then calls invalidateAll, which schedules the first executeBindings
 * pass. setViewModel and change notices from the watched field each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object's lock,
 * re-registers the field listener, and writes the title. Every read and write of mDirtyFlags goes
 * through synchronized(this).
 */
package app.wifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.wifi.core.data.model.WifiInfo;
import app.wifi.ui.connect.BR;
import app.wifi.ui.connect.Ids;
import app.wifi.model.factory.DialogViewModel;

public class ConnectingDialogBindingImpl extends ConnectingDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by view id; slot 0, the root container, and slot 1, the title,
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.connecting_lottie, 2);
        sViewsWithIds.put(Ids.connecting_progress, 3);
        sViewsWithIds.put(Ids.connecting_recycler, 4);
    }
    // views
    public final ConstraintLayout containerLayout;

    public ConnectingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five is one more than the highest slot index used below, 4; mapBindings fills the array
        // that the other constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ConnectingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable wifiInfo field that
        // updateRegistration watches and onFieldChange reports on.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // The title's tag is cleared once mapBindings has located it; invalidateAll then sets the
        // initial bit so the title is written on the first pass.
        this.titleText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeViewModel(ObservableField<WifiInfo> ViewModelField, int fieldId) {
        // Only a notice with BR.__all marks bit 0x1; any other field id returns false and asks for
        // no rebind.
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
                // Slot 0 is the only registered local field, so any other slot id returns false.
                return onChangeViewModel((ObservableField<WifiInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this layout does not take that
        // variable.
        if (BR.connectingViewModel == variableId) {
            setViewModel((DialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.connectingViewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the initial -1 with just the 0x4 bit, which
            // still falls inside the 0x7 mask that executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogViewModel ViewModel = mViewModel;
        ObservableField<WifiInfo> ViewModelWifiInfo = null;
        WifiInfo ViewModelWifiInfoGet = null;
        String titleTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.wifiInfo
                    ViewModelWifiInfo = ViewModel.getWifiInfo();
                }
            // Re-registering on each pass moves the listener to the current wifiInfo field; with
            // no view model the value is null and slot 0 is left unwatched.
            updateRegistration(0, ViewModelWifiInfo);

                if (ViewModelWifiInfo != null) {
                    // read ViewModel.wifiInfo.get()
                    ViewModelWifiInfoGet = ViewModelWifiInfo.get();
                }
                if (ViewModelWifiInfoGet != null) {
                    // read ViewModel.wifiInfo.get().ssid
                    titleTextValue = ViewModelWifiInfoGet.getSsid();
                }
            // If the model, the field or its value is null, the SSID stays null, and Java string
            // concatenation then renders it as the word null after the fixed prefix and its
            // trailing space.
            titleTextValue = "\u6b63\u5728\u8fde\u63a5 " + titleTextValue;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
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
