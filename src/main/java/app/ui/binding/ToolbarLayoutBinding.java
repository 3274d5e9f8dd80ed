/*
 * Abstract base holding the toolbar layout's LinearLayout container and its Toolbar, with no
 * variables or inflate helpers; ToolbarBinding supplies the concrete implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final Toolbar headerToolbar;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerToolbar = toolbar;
  }
}
