/*
 * Connects the welcome layout to its views, with no data expressions. The views are an icon, a
 * title, a subtitle, a protocol row with a check box and hint, and a continue button. Seven views
 * with ids plus the root are mapped into the parent and rootLayout, and the binding is registered
 * on the root and marked dirty. executeBindings only resets the flag, so nothing changes on screen
 * during a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.open.ViewIds;
import androidx.databinding.DataBindingComponent;

public class WelcomeBinding extends WelcomeBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids in slots 1 to 7 plus the root at slot 0 give the 8 used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.welcome_icon_iv, 1);
        sViewsWithIds.put(ViewIds.welcome_title_tv, 2);
        sViewsWithIds.put(ViewIds.welcome_subtitle_tv, 3);
        sViewsWithIds.put(ViewIds.welcome_protocol_layout, 4);
        sViewsWithIds.put(ViewIds.welcome_protocol_check, 5);
        sViewsWithIds.put(ViewIds.welcome_protocol_hint_tv, 6);
        sViewsWithIds.put(ViewIds.welcome_continue_btn, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. This all-ones start is overwritten with 1 by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public WelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public WelcomeBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so the button
        // from slot 7 comes first and the title from slot 2 comes last.
        super(_bindingComponent, _root, 0, (Button) bindings[7], (ImageView) bindings[1], (CheckBox) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
