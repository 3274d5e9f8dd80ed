/*
 * Maps a four-view menu layout into WifiMenuBaseBinding with no variables, includes or observed
 * fields. mapBindings fills slots 0 to 3. invalidateAll sets the dirty-flag word to 1,
 * hasPendingBindings checks it, and executeBindings resets it to 0 and updates no views.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.wifi.module.WifiViewIds;

public class WifiMenuBindingImpl extends WifiMenuBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(WifiViewIds.item_iv, 1);
    sViewsWithIds.put(WifiViewIds.item_name_tv, 2);
    sViewsWithIds.put(WifiViewIds.menu_tip_tv, 3);
  }

  public WifiMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus the three ids mapped above at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public WifiMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in order: root, icon, name, tip.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3]);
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
      // This uses value 1 where the item binding uses 2, and only zero versus non-zero matters.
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
    // Always false, since no local fields are observed.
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
