/*
 * Data-binding implementation for one console row. It maps the row's views by id and keeps a
 * single dirty bit for the one ConsoleItem variable. executeBindings then writes the item's title
 * and value into the two text views. setItem and invalidateAll set the bit and ask for a rebind.
 * executeBindings clears the bit before it reads the item, so a setItem that comes in during the
 * pass sets the bit again and gets its own rebind.
 */
package app.pool.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;

import app.pool.R;
import app.pool.session.console.ConsoleItem;

/**
 * Binds a console row (ppp_item_console): the item's title and value.
 */
public class ConsoleItemBindingImpl extends ConsoleItemBinding {
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slots 1 to 3 are the ones
     * the private constructor casts to the flow and the two text views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.console_flows, 1);
        viewIds.put(R.id.console_title, 2);
        viewIds.put(R.id.console_value, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind.
     * invalidateAll in the constructor then narrows it to the single item bit.
     */
    private long dirtyFlags = -1L;

    public ConsoleItemBindingImpl(DataBindingComponent component, View root) {
        // 4 is the length of the bindings array: index 0 plus the three mapped views.
        this(component, root, mapBindings(component, root, 4, null, viewIds));
    }

    private ConsoleItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Flow) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ConsoleItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id, so the item reaches this binding only through setItem.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ConsoleItem item = this.item;
        // A null item clears both texts rather than keeping what was there, which matters because
        // rows are reused by the list.
        titleText.setText(item == null ? null : item.getTitle());
        valueText.setText(item == null ? null : item.getValue());
    }
}
