/*
 * Binds an AboutInfo to two text views of the about-fragment layout. setAboutInfo stores the
 * value, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock. If either bit was set, it reads title, type and
 * description from the info and pushes them into the views. A null info yields null texts and
 * false for the title's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.openlib.ui.about.AboutFragment;

import app.core.common.ui.view.binding.ViewAdapters;
import app.ui.open.BindingFieldIds;
import app.ui.open.ViewIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutFragmentBinding extends AboutFragmentBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.list, 3);
        sViewsWithIds.put(ViewIds.divider1, 4);
        sViewsWithIds.put(ViewIds.customer, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AboutFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6: slot 0 is the root, slots 1 and 2 are the two text views bound by expression,
        // and slots 3 to 5 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AboutFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ConstraintLayout) bindings[5], (View) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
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
    public void setAboutInfo(@Nullable AboutFragment.AboutInfo aboutInfo) {
        this.aboutInfo = aboutInfo;
        synchronized(this) {
            // Bit 1 means the AboutInfo changed. It is OR-ed in, so a pending bit 2 from
            // invalidateAll is kept.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFieldIds.aboutInfo);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it drops any pending bit 1. Mask 3 in
            // executeBindings still matches bit 2, so the current info is reapplied anyway.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setAboutInfo that arrives
            // during the view updates therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int titleState = 0;
        String titleText = null;
        AboutFragment.AboutInfo aboutInfo = this.aboutInfo;
        CharSequence descText = null;
        boolean isNewDot = false;

        if ((dirtyFlags & 3L) != 0L) {
            if (aboutInfo != null) {
                titleText = aboutInfo.getTitle();
                titleState = aboutInfo.getType();
                descText = aboutInfo.getDesc();
            }
            // Only type 1 makes the title visible. Type 1 gives true, while type 0 (also the
            // default for a null info) or 2 gives false.
            isNewDot = titleState == 1;
        }

        // The same mask test guards the view writes, so with flags at 0 no view is touched.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            ViewAdapters.setVisible(this.titleView, isNewDot);
            TextViewBindingAdapter.setText(this.descView, descText);
        }
    }
}
