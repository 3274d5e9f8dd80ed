/*
 * Abstract binding for the open_fragment_cleaning layout, exposing its icon, title, subtitle, a
 * Lottie animation view and the ConstraintLayout container as final fields. It declares no
 * variable setters, so nothing here pushes data into those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.open.WifiLayoutIds;

public abstract class CleaningBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  /**
   * LottieAnimationView from the Lottie library; the binding only holds the reference.
   */
  public final LottieAnimationView animation;

  public final TextView subtitle;

  public final ConstraintLayout container;

  public CleaningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, LottieAnimationView animation, TextView subtitle,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.animation = animation;
    this.subtitle = subtitle;
    this.container = container;
  }

  /**
   * Takes the component as Object and passes it unchanged to inflateInternal with the cleaning
   * layout id.
   */
  @Deprecated
  public static CleaningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CleaningBinding>inflateInternal(inflater, WifiLayoutIds.open_fragment_cleaning, root, attachToRoot, component);
  }

  /**
   * Two-argument form that fills in DataBindingUtil's default component.
   */
  public static CleaningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
