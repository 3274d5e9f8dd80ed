/*
 * Maps a layout's views into WifiHomeBaseBinding and tracks pending rebinds in one dirty-flag
 * word. mapBindings fills a nine-slot array, and the constructor casts each slot, keeps the root
 * ConstraintLayout in mboundView0, registers the header and calls invalidateAll. Header change
 * callbacks set bits, and hasPendingBindings reads the word together with the header's state.
 * executeBindings clears the word before running the header's bindings.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.open.WifiLayoutIds;
import app.ui.binding.ToolbarLayoutBinding;
import app.main.wifi.module.WifiIdConstants;
import app.ui.open.ViewIds;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class WifiHomeBindingImpl extends WifiHomeBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 is the root, 1 is the included header and 2 to 8 are the ids mapped below, and
    // mapBindings receives the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Binds open_include_header, found inside the slot 0 view, into slot 1.
    sIncludes.setIncludes(0, new String[] {"open_include_header"}, new int[] {1}, new int[] {WifiLayoutIds.open_include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.switch_btn, 2);
    sViewsWithIds.put(ViewIds.headerLayout, 3);
    sViewsWithIds.put(ViewIds.card_home, 4);
    sViewsWithIds.put(ViewIds.home_recycler, 5);
    sViewsWithIds.put(ViewIds.biz_card, 6);
    sViewsWithIds.put(ViewIds.biz_recycler, 7);
    sViewsWithIds.put(ViewIds.jump_recycler, 8);
  }

  public final ConstraintLayout mboundView0;

  public WifiHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public WifiHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so slot 6 becomes bizCard and
    // slot 2 becomes switchBtn.
    super(bindingComponent, root, 1, (CardView) bindings[6], (RecyclerView) bindings[7],
        (CardView) bindings[4], (FrameLayout) bindings[3],
        (RecyclerView) bindings[5], (RecyclerView) bindings[8],
        (LinearLayoutCompat) bindings[2], (ToolbarLayoutBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This registers the included header as a child so its changes come back through onFieldChange.
    this.setContainedBinding(
        headerBinding);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This is read outside the lock, and pending work in the header also counts as pending here.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the whole word, including the 0x1 header bit, and the header is invalidated
      // next so it rebinds too.
      mDirtyFlags = 2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChange((ToolbarLayoutBinding) variable, fieldId);
    }
    return false;
  }
  public final boolean onHeaderChange(ToolbarLayoutBinding Header, int fieldId) {
    switch (fieldId) {
      // Only the header field id marks work pending; other ids return false, so no rebind is
      // requested for them.
      case WifiIdConstants.header: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // The word is cleared before the header runs, so a change that arrives meanwhile sets a bit
      // that stays.
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(headerBinding);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  // non-zero while a rebind is pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
