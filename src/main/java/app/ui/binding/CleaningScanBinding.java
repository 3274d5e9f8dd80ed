/*
 * Connects the cleaning-scan layout to its views, with no data expressions. The views are two
 * texts, a Lottie animation and a close icon. mapBindings fills five slots, and the constructor
 * casts them into the parent, clears the root's tag, stores the binding on the root and marks it
 * dirty. executeBindings only resets the flag that hasPendingBindings reads.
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

public class CleaningScanBinding extends CleaningBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cleaning_title_tv, 1);
        sViewsWithIds.put(ViewIds.cleaning_desc_tv, 2);
        sViewsWithIds.put(ViewIds.cleaning_lottie, 3);
        sViewsWithIds.put(ViewIds.cleaning_close_iv, 4);
    }
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public CleaningScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CleaningScanBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, lands in the parent's container field, so container
        // is the view whose tag is cleared next.
        super(_bindingComponent, _root, 0, (ImageView) bindings[4], (TextView) bindings[1], (LottieAnimationView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can find it from
        // that view later.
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
        // Claims any variable as handled while storing nothing.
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

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
