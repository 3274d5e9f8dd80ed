/*
 * Holds the view fields and model slot for the binding of the open_fragment_clean_after layout,
 * plus inflate helpers that build it through ViewDataBinding.inflateInternal. Of the seven views
 * the constructor receives, content and startupName are not kept in fields.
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
import app.ui.open.page.clean.CleanAfterViewModel;

public abstract class CleanAfterFragmentBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView leftIcon;

  public final ConstraintLayout layout;

  public final ImageView rightIcon;

  public final TextView title;

  /**
   * Holds the model last passed to setModel; CleanAfterBindingImpl reads it in executeBindings.
   */
  public CleanAfterViewModel mModel;

  public CleanAfterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView leftIcon, ConstraintLayout content, ImageView rightIcon,
      TextView startupName, TextView title, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.layout = layout;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  /**
   * CleanAfterBindingImpl stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setModel(CleanAfterViewModel model);

  @Deprecated
  public static CleanAfterFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CleanAfterFragmentBinding>inflateInternal(inflater, WifiLayoutIds.open_fragment_clean_after, root, attachToRoot, component);
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was set.
   */
  public static CleanAfterFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
