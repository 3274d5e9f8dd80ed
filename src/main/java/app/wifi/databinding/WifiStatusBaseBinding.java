/*
 * Gives typed access to a status layout's description and name TextViews, action Button and root
 * ConstraintLayout. The constructor passes the component, root and observed-field count to
 * ViewDataBinding, then stores each reference once for WifiStatusBindingImpl to fill.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WifiStatusBaseBinding extends ViewDataBinding {
  public final TextView descView;

  public final ConstraintLayout rootLayout;

  public final Button smartButton;

  public final TextView nameView;

  public WifiStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descView, ConstraintLayout rootLayout, Button smartButton, TextView nameView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descView = descView;
    this.rootLayout = rootLayout;
    this.smartButton = smartButton;
    this.nameView = nameView;
  }
}
