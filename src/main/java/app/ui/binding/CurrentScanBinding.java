/*
 * Concrete binding for the current-scan layout, with no data expressions. A static table maps four
 * view ids to slots 1 to 4, and mapBindings adds the root at slot 0. The constructor casts the
 * slots into the base fields, clears the root tag, registers itself on the root and marks itself
 * dirty. executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.open.ViewIds;
import androidx.databinding.DataBindingComponent;

public class CurrentScanBinding extends CurrentScanBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.current_title_tv, 1);
        sViewsWithIds.put(ViewIds.current_desc_tv, 2);
        sViewsWithIds.put(ViewIds.current_lottie, 3);
        sViewsWithIds.put(ViewIds.current_close_iv, 4);
    }
    public long mDirtyFlags = -1L;

    public CurrentScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CurrentScanBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 1 is the title and slot 2 the description. They are passed in swapped order to
        // match the base constructor, which takes the description TextView first.
        super(_bindingComponent, _root, 0, (ImageView) bindings[4], (TextView) bindings[2], (LottieAnimationView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as handled even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings instead of running it at once, so hasPendingBindings stays
        // true until that pass runs.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
