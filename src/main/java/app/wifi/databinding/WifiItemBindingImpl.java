/*
 * Maps a three-view item layout into WifiItemBaseBinding with no variables, includes or observed
 * fields. mapBindings fills slots 0 to 2 and the constructor casts them. invalidateAll sets the
 * dirty-flag word, hasPendingBindings reads it, and executeBindings clears it without binding
 * anything else.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.wifi.module.WifiViewIds;

public class WifiItemBindingImpl extends WifiItemBaseBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(WifiViewIds.item_iv, 1);
    sViewsWithIds.put(WifiViewIds.item_name_tv, 2);
  }

  public WifiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 3 covers slot 0 for the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public WifiItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange returns false for any input.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1],
        (TextView) bindings[2]);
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
      // This uses bit 2 instead of 1. Any non-zero value counts as pending in hasPendingBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    boolean variableSet = true;
    {
      variableSet= false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, clearing the word is all that makes hasPendingBindings return false
      // again.
      mDirtyFlags = 0L;
    }
  }

  // non-zero while a rebind is pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
