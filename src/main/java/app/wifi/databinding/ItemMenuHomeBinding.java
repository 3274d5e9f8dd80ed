/*
 * Binds a home grid card to a WifiCardViewModel: setting the model marks the binding dirty and
 * asks for a rebind, and the next binding pass copies the model's icon and label into the card's
 * views. Later changes inside the model are not observed, so they show only after setViewModel or
 * invalidateAll runs again.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.model.item.WifiCardViewModel;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Binds a card of the home grid (wifi_item_menu_home): the card's icon and label.
 */
public class ItemMenuHomeBinding extends WifiCardBaseBinding {
  /**
   * Maps the icon and label view ids to slots 1 and 2 of the bindings array; slot 0 holds the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.menu_icon_iv, 1);
    sViewsWithIds.put(R.id.menu_label_tv, 2);
  }
  public WifiCardViewModel mViewModel;
  /**
   * Starts true so that the first binding pass fills the views.
   */
  public boolean dirty = true;

  public ItemMenuHomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public ItemMenuHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
    setRootTag(root);
  }

  @Override
  public void setViewModel(WifiCardViewModel mViewModel) {
    this.mViewModel = mViewModel;
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Cleared before the views are written; with no model set, the views keep what they already
    // show.
    dirty = false;
    if (mViewModel != null) {
      iconView.setImageResource(mViewModel.getIcon());
      labelView.setText(mViewModel.getLabel());
    }
  }
}
