/*
 * Maps a layout's views into WifiGoldBaseBinding and tracks pending rebinds in one dirty-flag
 * word. mapBindings fills a six-slot array, and the constructor casts the slots, registers the
 * included header as a contained binding and calls invalidateAll. Header change callbacks and
 * invalidateAll set the word, and hasPendingBindings reads it along with the header's state.
 * executeBindings clears it and then runs the header's bindings.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.module.wifi.widget.FloatGoldView;
import com.vellafen.module.wifi.widget.FloatLotteryWheelView;

import app.ui.open.WifiLayoutIds;
import app.ui.binding.ToolbarLayoutBinding;
import app.main.wifi.module.WifiIdConstants;
import app.main.wifi.module.WifiViewIds;

import androidx.lifecycle.LifecycleOwner;

public class WifiGoldBindingImpl extends WifiGoldBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root, 1 is the included header and 2 to 5 are the ids mapped below, so
    // mapBindings must get the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The open_include_header layout inside the slot 0 view is bound into slot 1.
    sIncludes.setIncludes(0, new String[] {"open_include_header"}, new int[] {1}, new int[] {WifiLayoutIds.open_include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(WifiViewIds.gold_1_view, 2);
    sViewsWithIds.put(WifiViewIds.gold_2_view, 3);
    sViewsWithIds.put(WifiViewIds.gold_3_view, 4);
    sViewsWithIds.put(WifiViewIds.lottery_view, 5);
  }

  public WifiGoldBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public WifiGoldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is cast to ToolbarLayoutBinding rather than a view because mapBindings stores the
    // include's binding there.
    super(bindingComponent, root, 1, (ToolbarLayoutBinding) bindings[1], (ConstraintLayout) bindings[0],
        (FloatGoldView) bindings[2], (FloatGoldView) bindings[3], (FloatGoldView) bindings[4],
        (FloatLotteryWheelView) bindings[5]
        );
    this.setContainedBinding(
        headerBinding);
    rootLayout.setTag(null);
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
    // This is read outside the lock, and pending work in the header also makes this binding report
    // pending.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
      case WifiIdConstants.header: {
        synchronized(this) {
          // Example: after invalidateAll the word is 2, a header change makes it 3, and
          // executeBindings resets it to 0.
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
