/*
 * Connects the after-scan layout to its views, with no data expressions. Six views with ids plus
 * the root are mapped into the parent's fields, and a dirty-flag word records whether a rebind is
 * pending. The constructor ends with invalidateAll, which sets the flag and requests a rebind.
 * executeBindings then just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.open.ViewIds;
import androidx.databinding.DataBindingComponent;

public class AfterScanBinding extends FragmentScenesAfterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Entries start at 1 because slot 0 is the root ConstraintLayout, so six ids plus the root
        // give the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.after_layout, 1);
        sViewsWithIds.put(ViewIds.after_iv, 2);
        sViewsWithIds.put(ViewIds.after_title_tv, 3);
        sViewsWithIds.put(ViewIds.after_desc_tv, 4);
        sViewsWithIds.put(ViewIds.after_ad_layout, 5);
        sViewsWithIds.put(ViewIds.after_close_iv, 6);
    }
    public long mDirtyFlags = -1L;

    public AfterScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AfterScanBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The last argument, slot 0, is the root. That is why rootLayout is already set when the
        // next line clears its tag.
        super(_bindingComponent, _root, 0, (FrameLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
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
        // Reports every variable as handled without storing it, since nothing in this binding
        // reads a variable.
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

        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
