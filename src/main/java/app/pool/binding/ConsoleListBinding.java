/*
 * Abstract binding for the console page layout. It holds the views that inflation finds (the list,
 * the tables container and its flow, and the tip text) and one bindable variable, the tab tip.
 * setVariable routes the generic variable id to the subclass's setTabTip. inflate builds the
 * binding through the default data-binding component, so callers get the concrete subclass as this
 * type.
 */
package app.pool.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.BR;
import app.pool.R;

/**
 * Layout binding of a console page (console_list): its tip text over the tables and the list of items.
 */
public abstract class ConsoleListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final Flow tableFlows;
    public final ConstraintLayout tables;
    public final TextView tabTipText;
    /**
     * getTabTip returns this field, but nothing in this class assigns it. The subclass's setTabTip
     * is where it would change.
     */
    public CharSequence tabTip;

    public ConsoleListBinding(Object component, View root, int localFieldCount, RecyclerView list, Flow tableFlows,
                              ConstraintLayout tables, TextView tabTipText) {
        super(component, root, localFieldCount);
        this.list = list;
        this.tableFlows = tableFlows;
        this.tables = tables;
        this.tabTipText = tabTipText;
    }

    public CharSequence getTabTip() {
        return tabTip;
    }

    public abstract void setTabTip(CharSequence tabTip);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than BR.tabTip returns false, telling the caller the variable is not part
        // of this layout. A value that is not a CharSequence fails the cast below.
        if (variableId != BR.tabTip) {
            return false;
        }
        setTabTip((CharSequence) value);
        return true;
    }

    public static ConsoleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, the root is added to parent. With false, parent only supplies layout
        // params.
        return (ConsoleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.console_list, parent, attach,
                DataBindingUtil.getDefaultComponent());
    }
}
