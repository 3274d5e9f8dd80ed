/*
 * Looks up a titled row's frame and title once and hands them to the base binding; it has no
 * variables, so whoever holds the binding fills these views.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Binds a titled row (wifi_item_menu_title): its frame and title, which the adapters fill.
 */
public class ItemMenuTitleBinding extends WifiFrameBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.menu_title_fl, 1);
    sViewsWithIds.put(R.id.menu_title_tv, 2);
  }

  public ItemMenuTitleBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 for the root, and 1 for the frame and 2 for the title, as sViewsWithIds maps
    // them; the root slot is not passed on to the base binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public ItemMenuTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2]);
    setRootTag(root);
  }
}
