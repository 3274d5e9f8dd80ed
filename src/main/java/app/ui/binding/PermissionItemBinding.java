/*
 * Abstract binding for one row of the open__item_permissions layout: an icon with title and
 * description text, plus a PermissionItem slot that the implementing class fills through
 * setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.open.WifiLayoutIds;
import app.ui.open.page.permission.PermissionItem;

public abstract class PermissionItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView description;

  /**
   * Null until setViewModel is called.
   */
  public PermissionItem mViewModel;

  public PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.description = description;
  }

  public abstract void setViewModel(PermissionItem viewModel);

  /**
   * Inflates the row layout with a caller-supplied component, typed Object, through
   * inflateInternal.
   */
  @Deprecated
  public static PermissionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, WifiLayoutIds.open__item_permissions, root, attachToRoot, component);
  }

  /**
   * Same as the deprecated overload but with DataBindingUtil's default component.
   */
  public static PermissionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
