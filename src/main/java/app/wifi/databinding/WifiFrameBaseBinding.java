/*
 * Holds final references to a frame layout's FrameLayout container and title TextView. The
 * constructor sets them once, after passing the component, root view and observed-field count to
 * StaticBinding.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiFrameBaseBinding extends StaticBinding {
  public final FrameLayout frameLayout;

  public final TextView titleView;

  public WifiFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleView = titleView;
  }
}
