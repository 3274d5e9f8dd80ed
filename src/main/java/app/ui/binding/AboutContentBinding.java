/*
 * Connects the about-content layout to its views, with no data expressions in the layout. A static
 * table gives each view that has an id its own slot. The constructor casts those slots into the
 * parent's fields, and a dirty-flag word records whether a rebind is pending. invalidateAll marks
 * the binding dirty and asks for a rebind. executeBindings only clears the flag, because no
 * variable or observable field feeds this layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.widget.BiTileLayout;

import app.ui.open.ViewIds;
import androidx.databinding.DataBindingComponent;

public class AboutContentBinding extends SceneSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * This field starts with every bit set. The constructor's invalidateAll replaces that value
     * with 1, and executeBindings sets it to 0, the only value hasPendingBindings treats as clean.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers start at 1 because slot 0 holds the root FrameLayout, so these 11 entries
        // plus the root give the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content, 1);
        sViewsWithIds.put(ViewIds.header_pic, 2);
        sViewsWithIds.put(ViewIds.close, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.sub_title, 5);
        sViewsWithIds.put(ViewIds.info1, 6);
        sViewsWithIds.put(ViewIds.info2, 7);
        sViewsWithIds.put(ViewIds.info3, 8);
        sViewsWithIds.put(ViewIds.info_divider_1, 9);
        sViewsWithIds.put(ViewIds.info_divider_2, 10);
        sViewsWithIds.put(ViewIds.next, 11);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public AboutContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public AboutContentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(_bindingComponent, _root, 0, (ImageButton) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (BiTileLayout) bindings[6], (BiTileLayout) bindings[7], (BiTileLayout) bindings[8], (View) bindings[9], (View) bindings[10], (Button) bindings[11], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, then setRootTag stores
        // this binding on the root view instead.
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
        return false;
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
