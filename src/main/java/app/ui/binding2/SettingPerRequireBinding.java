/*
 * Abstract binding for a settings permission prompt: a title, a description and confirm and cancel
 * buttons. Subclasses apply a title and subtitle through the two abstract setters. The static
 * inflate methods inflate the prompt layout through the data binding inflater, with an explicit
 * component or the default one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.main.R;
import androidx.databinding.DataBindingUtil;

/**
 * Instances come from inflate, which yields the subclass generated for the prompt layout.
 */
public abstract class SettingPerRequireBinding extends ViewDataBinding {
   public final TextView titleView;
   public final Button confirmButton;
   public final Button cancelButton;
   public final TextView descriptionView;
   public CharSequence subtitle;
   public CharSequence title;

   public SettingPerRequireBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, Button confirmButton, Button cancelButton, TextView descriptionView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.descriptionView = descriptionView;
   }

   /**
    * Subclasses decide which views show the given text and when it is applied.
    */
   public abstract void setTitle(CharSequence title);

   public abstract void setSubtitle(CharSequence subtitle);


   /**
    * Passing an explicit component routes inflation through it; the three-argument overload below
    * uses the default component from DataBindingUtil.
    */
   @Deprecated
   public static SettingPerRequireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast succeeds only if the binding built for this layout extends this class.
      return (SettingPerRequireBinding)inflateInternal(inflater, R.layout.scenes_layout_setting_per_require, root, attachToRoot, component);
   }

   public static SettingPerRequireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component is whatever was last set on DataBindingUtil and may be null if none
      // was set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
