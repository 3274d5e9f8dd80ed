/*
 * Binds a dialog layout that embeds a reusable button layout at slot 1 to the abstract
 * WifiDialogCommonBinding base and keeps the nested binding in step with its host. The layout
 * declares no variables and no expressions of its own, so executeBindings only clears the host's
 * flags and runs the included binding's pending work. Invalidation, pending-work checks and
 * lifecycle owner changes are each passed down to commonBtnInclude, so the two bindings refresh
 * together.
 */
package app.wifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.wifi.connect.databinding.WifiDialogCommonBinding;
import app.wifi.ui.connect.BR;
import app.wifi.ui.connect.Ids;
import app.wifi.ui.connect.Layouts;

public class WifiDialogTitleBindingImpl extends WifiDialogCommonBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has four slots to match the mapBindings call below; slot 0, the root,
        // hosts the wifi_include_btn layout, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"wifi_include_btn"}
            , new int[] {1}
            , new int[] {Layouts.wifi_include_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.common_title_tv, 2);
        sViewsWithIds.put(Ids.common_content_tv, 3);
    }
    // views
    public final ConstraintLayout containerLayout;

    public WifiDialogTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WifiDialogTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (WifiIncludeBtnBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Registering the included binding as contained ties it to this host, so its rebinds are
        // driven through this binding's pass.
        setContainedBinding(this.commonBtnInclude);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is raised only for BR.__all notices from the included binding watched in local slot
     * 0.
     */
    public final boolean onChangeIncludeBinding(WifiIncludeBtnBinding IncludeBinding, int fieldId) {
        if (fieldId == BR.__all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((WifiIncludeBtnBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonBtnInclude.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The host has nothing of its own to set, so clearing its flags and running the included
        // binding completes the pass.
        ViewDataBinding.executeBindingsOn(commonBtnInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if either the host's flags or the included binding still have
        // something to run.
        if (commonBtnInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; the included binding is invalidated too, because the
            // host's executeBindings only delegates to it.
            mDirtyFlags = 0x2L;
        }
        commonBtnInclude.invalidateAll();
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): commonBtnInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
