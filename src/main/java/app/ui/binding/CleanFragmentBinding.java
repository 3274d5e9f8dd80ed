/*
 * Abstract binding for the open_fragment_clean layout, exposing only its FrameLayout container;
 * the inflate overloads create it through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.open.WifiLayoutIds;

public abstract class CleanFragmentBinding extends ViewDataBinding {
  public final FrameLayout container;

  public CleanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Takes an explicit component typed as Object and hands it to inflateInternal.
   */
  @Deprecated
  public static CleanFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CleanFragmentBinding>inflateInternal(inflater, WifiLayoutIds.open_fragment_clean, root, attachToRoot, component);
  }

  public static CleanFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
