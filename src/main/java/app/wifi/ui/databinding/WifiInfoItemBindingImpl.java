/*
 * Fills one Wi-Fi list row from a WifiInfo: the SSID text, a connected icon, and a status label
 * whose text, colour and visibility depend on the connected and encrypted flags. The row watches
 * no observable fields, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2) mark it dirty,
 * and both request a rebind. executeBindings snapshots and clears those bits under the object's
 * lock, reads the three values once, derives every view property from them, and then applies them
 * together.
 */
package app.wifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.wifi.core.data.model.WifiInfo;
import app.wifi.ui.connect.BR;
import app.wifi.ui.connect.Colors;
import app.wifi.ui.connect.Ids;

public class WifiInfoItemBindingImpl extends WifiInfoItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are found by id; slots 1 to 3 are the views that receive bound values, and
        // slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.item_wifi_info_iv, 4);
        sViewsWithIds.put(Ids.item_wifi_info_more_iv, 5);
    }
    // views
    public final ConstraintLayout containerLayout;

    public WifiInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WifiInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, because no
        // observable is registered for change callbacks.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            );
        // Only the three views written in executeBindings have their tags cleared, together with
        // the root container.
        this.connectedIcon.setTag(null);
        this.statusText.setTag(null);
        this.ssidText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(WifiInfo ViewModel) {
        // Bit 0x1 lies inside the 0x3 mask, so any new model, null included, rewrites every bound
        // view on the next pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wifiInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiInfo ViewModel = mViewModel;
        String ViewModelGetSsid = null;
        boolean ViewModelIsEncrypted = false;
        boolean ViewModelIsConnected = false;
        int connectedIconVisibility = 0;
        int statusTextVisibility = 0;
        int statusTextColor = 0;
        String statusTextValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three values keep their defaults: a null SSID, not
                // encrypted and not connected.
                if (ViewModel != null) {
                    // read ViewModel.ssid
                    ViewModelGetSsid = ViewModel.getSsid();
                    // read ViewModel.isEncrypted
                    ViewModelIsEncrypted = ViewModel.isEncrypted();
                    // read ViewModel.isConnected
                    ViewModelIsConnected = ViewModel.isConnected();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(ViewModelIsEncrypted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ViewModelIsConnected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

                // read (ViewModel.isConnected || !ViewModel.isEncrypted) ? View.VISIBLE : View.GONE
                statusTextVisibility = ((ViewModelIsConnected || !ViewModelIsEncrypted) ? (View.VISIBLE) : (View.GONE));
                // getColorFromResource resolves the colour through the status view; connected rows
                // take the connected colour and all other rows the direct-connect colour, even
                // when the label is hidden.
                statusTextColor = ViewDataBinding.getColorFromResource(statusText, ((ViewModelIsConnected) ? (Colors.WifiColorInfoConnectedText) : (Colors.WifiColorInfoDirectConnectText)));
                // Worked cases: connected shows both the icon and the label with the connected
                // text; not connected and encrypted hides both; not connected and open shows only
                // the label with the other text. A null model falls into the open case, so the
                // label shows while the SSID text is cleared.
                statusTextValue = ((ViewModelIsConnected) ? ("\u5df2\u8fde\u63a5") : ("\u53ef\u76f4\u63a5\u8fde\u63a5"));
                // read ViewModel.isConnected ? View.VISIBLE : View.GONE
                connectedIconVisibility = ((ViewModelIsConnected) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All five properties are applied in one block whenever bit 0x1 or 0x2 was set, so the
            // icon, label and SSID are always updated together.
            this.connectedIcon.setVisibility(connectedIconVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            this.statusText.setTextColor(statusTextColor);
            this.statusText.setVisibility(statusTextVisibility);
            TextViewBindingAdapter.setText(this.ssidText, ViewModelGetSsid);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isConnected false
        flag 3 (0x8L): viewModel.isConnected true
        flag 4 (0x10L): viewModel.isConnected false
        flag 5 (0x20L): viewModel.isConnected true
        flag 6 (0x40L): viewModel.isEncrypted false
        flag 7 (0x80L): viewModel.isEncrypted true
        flag 8 (0x100L): viewModel.isConnected false
        flag 9 (0x200L): viewModel.isConnected true
    flag mapping end*/
}
