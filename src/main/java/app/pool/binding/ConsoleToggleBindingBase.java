/*
 * Abstract binding for the console dialog layout: the check box, the two buttons, the title, the
 * list, and the tables container with its flow. It has one variable, the dialog's
 * ConsoleViewModel. ConsoleDialog inflates it through inflate, gives it a view model built on the
 * dialog itself, and adds the console page fragment into the tables container by id. setVariable
 * maps the generic id onto setViewModel, the only variable this layout takes.
 */
package app.pool.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.BR;
import app.pool.R;
import app.pool.session.ConsoleViewModel;

/**
 * Layout binding of the console dialog (console_dialog): its title, the view-alive check, the primary and
 * secondary buttons, the tables that hold the console page, and a list.
 */
public abstract class ConsoleToggleBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;
    public final RecyclerView list;
    public final Button primaryButton;
    public final Flow tableFlows;
    public final ConstraintLayout tables;
    public final TextView title;
    public final Button secondaryButton;
    /**
     * This field is public but not assigned here. The subclass's setViewModel is where it changes.
     */
    public ConsoleViewModel viewModel;

    /**
     * Each view comes from inflating the layout and is final, so these references stay the same
     * for the life of the binding.
     */
    public ConsoleToggleBindingBase(Object component, View root, int localFieldCount, CheckBox checkBox,
                                    RecyclerView list, Button primaryButton, Flow tableFlows, ConstraintLayout tables,
                                    TextView title, Button secondaryButton) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.list = list;
        this.primaryButton = primaryButton;
        this.tableFlows = tableFlows;
        this.tables = tables;
        this.title = title;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(ConsoleViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id except BR.viewModel returns false, so the caller knows the variable belongs
        // elsewhere. A value that is not a ConsoleViewModel throws at the cast.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((ConsoleViewModel) value);
        return true;
    }

    public static ConsoleToggleBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Uses the default DataBindingComponent. The cast holds only if console_dialog's generated
        // binding extends this class.
        return (ConsoleToggleBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.console_dialog, parent,
                attach, DataBindingUtil.getDefaultComponent());
    }
}
