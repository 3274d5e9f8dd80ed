/*
 * Gives typed access to the included toolbar header binding and the root ConstraintLayout. The
 * constructor passes the component, root and observed-field count to ViewDataBinding, then stores
 * both references once. WifiGoldBindingImpl supplies them from its mapped view array.
 */
package app.wifi.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellafen.module.wifi.widget.FloatGoldView;
import com.vellafen.module.wifi.widget.FloatLotteryWheelView;

import app.ui.binding.ToolbarLayoutBinding;

public abstract class WifiGoldBaseBinding extends ViewDataBinding {
  public final ToolbarLayoutBinding headerBinding;

  public final ConstraintLayout rootLayout;

  public WifiGoldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding headerBinding, ConstraintLayout rootLayout, FloatGoldView gold1View,
      FloatGoldView gold2View, FloatGoldView gold3View, FloatLotteryWheelView lotteryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.rootLayout = rootLayout;
  }
}
