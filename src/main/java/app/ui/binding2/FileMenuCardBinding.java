/*
 * Binds one file-menu row. The first constructor runs mapBindings over the row's views to fill a
 * four-slot array. The second casts slots 1 to 3 into the icon field and the two text fields. With
 * no variables, invalidateAll only requests a rebind, and executeBindings then does nothing.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.R;

/**
 * Variable-free binding of one file-menu row (scenes_item_file_menu): its icon, title and description.
 */
public class FileMenuCardBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root itself, so the ids get slots 1 to 3 and mapBindings is asked for 4
        // slots.
        sViewsWithIds.put(R.id.item_icon_iv, 1);
        sViewsWithIds.put(R.id.item_title_iv, 2);
        sViewsWithIds.put(R.id.item_desc_iv, 3);
    }

    public final ImageView itemIconIv;
    public final TextView itemTitleIv;
    public final TextView itemDescIv;

    public FileMenuCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public FileMenuCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemIconIv = (ImageView) bindings[1];
        this.itemTitleIv = (TextView) bindings[2];
        this.itemDescIv = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // setRootTag lets DataBindingUtil.getBinding find this binding again from the row view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, as there are no dirty flags to report.
        return false;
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
    }
}
