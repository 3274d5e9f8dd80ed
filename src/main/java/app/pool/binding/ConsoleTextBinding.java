/*
 * Binds a console list layout that shows a tab tip. Views are looked up once in the constructor,
 * setTabTip stores the tip, sets a dirty bit and asks for a rebind, and executeBindings later
 * copies the tip into its text view only when that bit or the full-rebind bit is set.
 */
package app.pool.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.BR;
import app.pool.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConsoleTextBinding extends ConsoleListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These ids fill indices 2 to 4 of the bindings array; index 0 is the root and index 1 the
        // tab tip text view, so mapBindings is asked for 5 slots.
        viewIds.put(R.id.list, 2);
        viewIds.put(R.id.tables, 3);
        viewIds.put(R.id.table_flows, 4);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x4, the
     * full-rebind bit, while 0x2 marks a new tab tip.
     */
    public long mDirtyFlags = -1L;
    public ConsoleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));

    }
    public ConsoleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (Flow) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[1]
        );

        // root
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabTipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }

        java.lang.CharSequence tabTip = this.tabTip;

        // 0x6 covers both the tab tip bit and the full-rebind bit, so flags of 0x4 after
        // invalidateAll still push the current tip.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tabTipText, tabTip);
        }
    }

    @Override
    public void setTabTip(java.lang.CharSequence TabTip) {
        this.tabTip = TabTip;
        synchronized(this) {
            // dirty flag
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tabTip);
        super.requestRebind();
    }
}
