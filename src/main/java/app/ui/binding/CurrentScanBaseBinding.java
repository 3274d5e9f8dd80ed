/*
 * Abstract binding for the open_fragment_scenes_current layout, exposing its close icon,
 * description, Lottie animation, title and root as final fields. inflate forwards to
 * inflateWithComponent with the default component. That method inflates the layout through the
 * data binding runtime and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.open.WifiLayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class CurrentScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView descView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Fields are filled by argument position, not by parameter name. The ImageView goes to
     * closeIcon, the first TextView to descView, the Lottie view to animationView, the second
     * TextView to titleView and the ConstraintLayout to rootLayout.
     */
    public CurrentScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aboutInfo, TextView title, LottieAnimationView desc, TextView type, ConstraintLayout close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = aboutInfo;
        this.descView = title;
        this.animationView = desc;
        this.titleView = type;
        this.rootLayout = close;
    }

    /**
     * Inflates with the default component from DataBindingUtil.
     */
    public static CurrentScanBaseBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurrentScanBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while the layout's binding class extends this type.
        return (CurrentScanBaseBinding) ViewDataBinding.inflateInternal(inflater, WifiLayoutIds.open_fragment_scenes_current, root, attachToRoot, bindingComponent);
    }

}
