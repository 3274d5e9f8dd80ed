/*
 * Abstract binding base that holds the title and description text views and passes component, root
 * and observed-field count on to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
   public final TextView titleText;
   public final TextView descriptionText;

   public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout itemLayout, TextView descriptionText, ImageView arrowImg) {
      // The third argument sizes how many observable fields the subclass can register.
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.descriptionText = descriptionText;
   }
}
