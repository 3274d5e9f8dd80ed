/*
 * Keeps the welcome page's seven views as final fields that a concrete subclass passes up after
 * finding them. A static inflate builds the binding for open__layout_welcome through the library's
 * inflateInternal with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.open.WifiLayoutIds;

/**
 * Base binding for the welcome page: icon, title, subtitle, the protocol check row and the
 * continue button.
 */
public abstract class WelcomeBaseBinding extends ViewDataBinding {
  public final Button continueButton;
  public final ImageView iconView;
  public final CheckBox protocolCheck;
  public final TextView protocolHint;
  public final LinearLayout protocolLayout;
  public final TextView subtitleView;
  public final TextView titleView;

  public WelcomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, ImageView iconView, CheckBox protocolCheck, TextView protocolHint,
      LinearLayout protocolLayout, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.iconView = iconView;
    this.protocolCheck = protocolCheck;
    this.protocolHint = protocolHint;
    this.protocolLayout = protocolLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static WelcomeBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The subclass that comes back is decided by the DataBinderMapper registered for
    // open__layout_welcome; a binding of another type fails the erased cast with
    // ClassCastException. With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<WelcomeBaseBinding>inflateInternal(inflater, WifiLayoutIds.open__layout_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
