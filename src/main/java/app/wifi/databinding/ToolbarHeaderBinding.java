/*
 * Looks up the toolbar header's root container and its toolbar once and hands both to the base
 * binding; it binds no values.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Binds the Wi-Fi toolbar header (wifi_toolbar_header): its container and toolbar.
 */
public class ToolbarHeaderBinding extends WifiToolbarBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.wifi_toolbar, 1);
  }

  public ToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 holds the root, which must be a LinearLayout for the cast, and slot 1
    // holds the toolbar that sViewsWithIds maps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public ToolbarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Toolbar) bindings[1]);
    setRootTag(root);
  }
}
