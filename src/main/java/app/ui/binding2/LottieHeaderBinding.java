/*
 * Abstract binding base for a screen topped by an included header binding, a Lottie animation view
 * and a title text view; subclasses map the views and pass them in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.ToolbarLayoutBinding;

public abstract class LottieHeaderBinding extends ViewDataBinding {
   public final ToolbarLayoutBinding headerInclude;
   public final LottieAnimationView animationView;
   public final TextView titleText;

   public LottieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarLayoutBinding headerInclude, LottieAnimationView animationView, TextView titleText, TextView secondText) {
      super(_bindingComponent, _root, _localFieldCount);
      // The included header stays a separate binding, which the subclass has to invalidate and
      // execute along with its own.
      this.headerInclude = headerInclude;
      this.animationView = animationView;
      this.titleText = titleText;
   }
}
