/*
 * Gives typed access to an item layout's root LinearLayout, icon ImageView and label TextView. The
 * constructor passes the component, root and observed-field count to ViewDataBinding, then stores
 * each reference once.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiItemBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout rootLayout;

  public final TextView labelView;

  public WifiItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
