package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for the landing page header: an animation with a name and a description.
 */
public abstract class LandingHeaderBaseBinding extends ViewDataBinding {
   public final TextView descText;
   public final LottieAnimationView headerLottie;
   public final TextView nameText;

   public LandingHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, LottieAnimationView headerLottie, TextView nameText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.descText = descText;
      this.headerLottie = headerLottie;
      this.nameText = nameText;
   }
}
