package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list item that shows a text and an ad slot below it.
 */
public abstract class AdItemBaseBinding extends ViewDataBinding {
   public final FrameLayout itemAdLayout;
   public final TextView itemText;

   public AdItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout itemAdLayout, TextView itemText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.itemAdLayout = itemAdLayout;
      this.itemText = itemText;
   }
}
