/*
 * Holds final references to a card layout's root ConstraintLayout, icon ImageView and label
 * TextView, after passing the component, root view and observed-field count to StaticBinding.
 * Subclasses must implement setViewModel to push a WifiCardViewModel into these views.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.model.item.WifiCardViewModel;

public abstract class WifiCardBaseBinding extends StaticBinding {
  public final ImageView iconView;

  public final TextView labelView;

  public final ConstraintLayout rootLayout;

  public WifiCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setViewModel(WifiCardViewModel mViewModel);
}
