/*
 * Concrete binding for a connect-module row. It puts the title, more icon and content frame into
 * slots 1 to 3 and passes them to WifiListItemBinding. Pending work is tracked in mDirtyFlags:
 * setViewModel and invalidateAll set a bit and request a rebind, and executeBindings clears the
 * flags and writes the model's title into the title text.
 */
package app.wifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.ui.connect.Ids;
import app.wifi.ui.connect.viewmodel.WifiListItemViewModel;

/**
 * Binds a connect-module row (wifi_item_connecting): the title shows the item's title.
 */
public class WifiListItemBindingImpl extends WifiListItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Ids.item_list_title_tv, 1);
        sViewsWithIds.put(Ids.item_list_more_iv, 2);
        sViewsWithIds.put(Ids.item_list_content_fl, 3);
    }

    public WifiListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Calling invalidateAll at the end of construction marks the binding dirty, so the first pass
     * fills the title even before any model is set.
     */
    public WifiListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WifiListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        titleText.setText(mViewModel == null ? null : mViewModel.getTitle());
    }

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1;
}
