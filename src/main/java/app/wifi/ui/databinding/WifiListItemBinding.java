/*
 * Declares the abstract binding for a Wi-Fi list row that holds a title, a more icon and a content
 * frame, together with the WifiListItemViewModel set on it.
 */
package app.wifi.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wifi.ui.connect.viewmodel.WifiListItemViewModel;

public abstract class WifiListItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView moreImage;
    public final FrameLayout contentContainer;
    public WifiListItemViewModel mViewModel;

    /**
     * A concrete subclass supplies the three views after mapping, and they are kept as final
     * fields; localFieldCount is passed straight on to ViewDataBinding.
     */
    public WifiListItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView moreImage
        , FrameLayout contentContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.moreImage = moreImage;
        this.contentContainer = contentContainer;
    }

    /**
     * Declared abstract so that each concrete subclass defines how a new model is applied to its
     * views.
     */
    public abstract void setViewModel(WifiListItemViewModel ViewModel);

}
