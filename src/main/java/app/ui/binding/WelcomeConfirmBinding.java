/*
 * Abstract binding for the open__layout_welcome1_confirm layout, exposing the confirm and cancel
 * buttons and the message text. Its constructor also receives a Barrier and okTextView but stores
 * neither. No variables are declared, so no view state is set through binding expressions here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.open.WifiLayoutIds;

public abstract class WelcomeConfirmBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView messageText;

  public WelcomeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Barrier barrier, Button cancelButton, TextView messageText,
      TextView okTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @Deprecated
  public static WelcomeConfirmBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WelcomeConfirmBinding>inflateInternal(inflater, WifiLayoutIds.open__layout_welcome1_confirm, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overload lets a caller pass its own.
   */
  public static WelcomeConfirmBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
