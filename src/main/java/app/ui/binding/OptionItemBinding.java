/*
 * Abstract binding for an option list item. It keeps four views as final fields and leaves title
 * text, subtitle text and item index as public fields for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView iconView;

    public final ConstraintLayout container;

    public final TextView subtitleView;

    @Nullable
    public CharSequence titleText;

    @Nullable
    public CharSequence subtitleText;

    public int itemIndex;

    /**
     * Fields are assigned by position, not by parameter name. The TextView named subtitle becomes
     * titleView, the ImageView named title becomes iconView, and the TextView named icon becomes
     * subtitleView.
     */
    public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout newRecommend, ConstraintLayout item, ImageView iconView, TextView subtitle, ImageView title, ConstraintLayout descView, TextView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = subtitle;
        this.iconView = title;
        this.container = descView;
        this.subtitleView = icon;
    }
}
