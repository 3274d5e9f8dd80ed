/*
 * Passes the component, root and observed-field count to ViewDataBinding and keeps a final
 * reference to the menu layout's root ConstraintLayout for WifiMenuBindingImpl.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WifiMenuBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public WifiMenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView itemIconView, TextView itemNameView,
      TextView menuTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
