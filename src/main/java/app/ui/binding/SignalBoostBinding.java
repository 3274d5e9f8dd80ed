/*
 * Builds the signal boost page's binding from its inflated root. mapBindings walks the view tree
 * into a four-slot array. The second constructor hands LottieHeaderBinding the included header's
 * binding from slot 1, the Lottie view from slot 2 and the percentage text from slot 3.
 * Invalidation, pending checks and bindings are forwarded to the header include, since this layout
 * sets no variables of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding2.LottieHeaderBinding;
import cn.bweandroidhvc.ldctspower.R;

/** The signal boost page (scenes_fragment_signal_boost): the included header, the Lottie view and the percentage. */
public class SignalBoostBinding extends LottieHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits in the root at index 0 and takes slot 1; the count 4 in sIncludes and
        // mapBindings is the highest slot, 3, plus one.
        sIncludes.setIncludes(0, new String[]{"open_include_header"}, new int[]{1}, new int[]{R.layout.open_include_header});
        sViewsWithIds.put(R.id.signal_boost_lottie, 2);
        sViewsWithIds.put(R.id.signal_boost_percent_tv, 3);
    }

    public SignalBoostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SignalBoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolbarLayoutBinding) bindings[1], (LottieAnimationView) bindings[2],
                (TextView) bindings[3], null);
        // Makes the header's rebind requests go through this binding, so executeBindingsOn below
        // runs them in the same pass.
        setContainedBinding(headerInclude);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        headerInclude.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return headerInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(headerInclude);
    }
}
