/*
 * Declares the after-scene page's views as final fields fixed at construction. Concrete subclasses
 * find the views and pass them up through the constructor. The static inflate builds the concrete
 * binding for open_fragment_scenes_after through the library's inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.open.WifiLayoutIds;

/**
 * Base binding for the page shown after a scene finishes: result card, ad slot and close icon.
 */
public abstract class FragmentScenesAfterBinding extends ViewDataBinding {
  public final FrameLayout adLayout;
  public final ImageView closeIcon;
  public final TextView descView;
  public final ImageView iconView;
  public final ConstraintLayout resultLayout;
  public final TextView titleView;
  public final ConstraintLayout rootLayout;

  public FragmentScenesAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, ImageView closeIcon, TextView descView, ImageView iconView,
      ConstraintLayout resultLayout, TextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.closeIcon = closeIcon;
    this.descView = descView;
    this.iconView = iconView;
    this.resultLayout = resultLayout;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public static FragmentScenesAfterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The binding returned is whatever the registered DataBinderMapper builds for this layout id;
    // if it is not a FragmentScenesAfterBinding, the erased generic cast throws ClassCastException
    // on return. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentScenesAfterBinding>inflateInternal(inflater, WifiLayoutIds.open_fragment_scenes_after, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
