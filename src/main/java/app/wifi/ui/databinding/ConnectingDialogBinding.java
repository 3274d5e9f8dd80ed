package app.wifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.wifi.ui.connect.Layouts;
import app.wifi.model.factory.DialogViewModel;

/**
 * Base type for the connecting dialog binding; exposes the title, progress bar and list views.
 */
public abstract class ConnectingDialogBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public DialogViewModel mViewModel;

    /**
     * The Lottie view is accepted to match the layout but is not kept as a field.
     */
    public ConnectingDialogBinding(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView connectingLottie
        , TextView titleText
        , ProgressBar progressBar
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Setting the view model takes effect on the next binding pass, not immediately.
     */
    public abstract void setViewModel(DialogViewModel ViewModel);

    public static ConnectingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives LayoutInflater that is used to inflate the layout.
     * This LayoutInflater is used to inflate the layout with DataBindingComponent.
     *
     * @param inflater LayoutInflater used to inflate the view.
     * @param root The view group that is used as the parent of the inflated layout.
     * @param attachToRoot True if the inflated view should be attached to the root.
     * @param bindingComponent The bindingComponent, if any, that should be used to inflate this binding.
     * @return The binding.
     */
    @Deprecated
    public static ConnectingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned binding is cast to this type, which matches only when the layout maps to
        // it.
        return (ConnectingDialogBinding)ViewDataBinding.inflateInternal(inflater, Layouts.wifi_dialog_connecting, root, attachToRoot, bindingComponent);
    }

}
