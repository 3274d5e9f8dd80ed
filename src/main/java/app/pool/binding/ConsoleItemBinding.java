/*
 * Declares the data-binding type for the console item layout: it exposes the title and value text
 * views and the bound console item, and leaves applying a new item to the concrete subclass
 * through setItem.
 */
package app.pool.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import app.pool.R;
import app.pool.session.console.ConsoleItem;
import androidx.databinding.DataBindingUtil;

public abstract class ConsoleItemBinding extends ViewDataBinding {

    public ConsoleItemBinding(Object component, View root, int localFieldId, Flow flows, TextView titleText, TextView valueText) {
        super(component, root, localFieldId);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public final TextView titleText;
    public final TextView valueText;
    public ConsoleItem item;

    public ConsoleItem getItem() {
        return item;
    }

    public abstract void setItem(ConsoleItem item);

    @Deprecated
    public static ConsoleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        // inflateInternal builds whatever binding is generated for this layout; the cast assumes
        // it is this type.
        return (ConsoleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ppp_item_console, parent, attach, component);
    }
    public static ConsoleItemBinding inflateDefault(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Same as inflate, using the component set application-wide in DataBindingUtil.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }
}
