package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.ToolbarLayoutBinding;
import app.ui.main.R;

/**
 * Base binding of the junk clean page (junk_fragment_clean), under the name JunkCleanBinding extends:
 * the included header, the Lottie view, the size and its unit, and the layout that shows the steps.
 */
public abstract class WifiLayoutIds extends ViewDataBinding {
    public final ToolbarLayoutBinding toolbarInclude;
    public final LottieAnimationView junkLottie;
    public final TextView junkSizeTv;
    public final TextView junkUnitTv;
    public final FrameLayout taskLayout;

    public WifiLayoutIds(Object bindingComponent, View root, int localFieldCount, ToolbarLayoutBinding toolbarInclude,
            LottieAnimationView junkLottie, TextView junkSizeTv, TextView junkUnitTv, FrameLayout taskLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.junkLottie = junkLottie;
        this.junkSizeTv = junkSizeTv;
        this.junkUnitTv = junkUnitTv;
        this.taskLayout = taskLayout;
    }

    public static JunkCleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.junk_fragment_clean, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
