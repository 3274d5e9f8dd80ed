package app.pool.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pool.R;

/**
 * The console's layouts and their bindings: the console page, its rows and the console dialog.
 */
public final class ConsoleBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.console_list) {
            return new ConsoleTextBinding(component, view);
        }
        if (layoutId == R.layout.ppp_item_console) {
            return new ConsoleItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.console_dialog) {
            return new ConsoleToggleBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
