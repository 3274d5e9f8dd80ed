/*
 * Holds a final reference to a toolbar layout's container LinearLayout. The constructor sets it
 * after passing the component, root view and observed-field count to StaticBinding.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WifiToolbarBaseBinding extends StaticBinding {
  public final LinearLayout containerLayout;

  public WifiToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
