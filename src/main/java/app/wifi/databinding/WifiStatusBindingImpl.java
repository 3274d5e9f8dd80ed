/*
 * Maps a five-view status layout into WifiStatusBaseBinding with no variables, includes or
 * observed fields. mapBindings fills slots 0 to 4, and the constructor casts them in
 * base-constructor order. invalidateAll sets the dirty-flag word, hasPendingBindings reads it, and
 * executeBindings clears it without binding any views.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.wifi.module.WifiViewIds;

public class WifiStatusBindingImpl extends WifiStatusBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(WifiViewIds.wifi_title, 1);
    sViewsWithIds.put(WifiViewIds.wifi_name_tv, 2);
    sViewsWithIds.put(WifiViewIds.content_Network_DescTv, 3);
    sViewsWithIds.put(WifiViewIds.smart_btn, 4);
  }

  public WifiStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four ids above at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WifiStatusBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are not passed in index order: 3 is the description, 0 the root, 4 the button, 2 the
    // name and 1 the title.
    super(bindingComponent, root, 0, (TextView) bindings[3],
        (ConstraintLayout) bindings[0], (Button) bindings[4], (TextView) bindings[2],
        (TextView) bindings[1]);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Always false, because the binding registers zero local fields.
    boolean variableSet = true;
    {
      variableSet= false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // non-zero while a rebind is pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
