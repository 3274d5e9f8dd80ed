package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.wifi.module.WifiViewIds;

public class WifiStatusBindingImpl extends WifiStatusBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array, so slot 4 is the smart button cast in the second
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(WifiViewIds.wifi_title, 1);
    sViewsWithIds.put(WifiViewIds.wifi_name_tv, 2);
    sViewsWithIds.put(WifiViewIds.content_Network_DescTv, 3);
    sViewsWithIds.put(WifiViewIds.smart_btn, 4);
  }

  public WifiStatusBindingImpl(oooO00O.oOOoOO0o.o0oOOoOO_2 bindingComponent, View root) {
    // The 5 is the total slot count, meaning the root plus the four mapped views.
    this(bindingComponent, root, oOOOoo0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WifiStatusBindingImpl(oooO00O.oOOoOO0o.o0oOOoOO_2 bindingComponent,
      View root, Object[] bindings) {
    // The casts must match the slot numbers in sViewsWithIds, with slot 0 as the root. The title
    // at slot 1 is passed on but never stored.
    super(bindingComponent, root, 0, (TextView) bindings[3],
        (ConstraintLayout) bindings[0], (Button) bindings[4], (TextView) bindings[2],
        (TextView) bindings[1]);
    rootLayout.setTag(null);
    oOOOOooO(root);
    oOo00Oo();
  }

  @Override
  public boolean oOO0oO0o() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void oOo00Oo() {
    synchronized (this) {
      // Only bit 1 is set, because this layout has no observed fields or variables.
      mDirtyFlags = 1L;
    }
    o0o0Ooo0();
  }

  @Override
  public boolean o000o0o0(int localFieldId, Object variable, int fieldId) {
    boolean variableSet = true;
    {
      // Every variable is rejected, since this binding declares none.
      variableSet= false;
    }
    return variableSet;
  }

  @Override
  public void ooOO0OOO() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // non-zero while a rebind is pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
