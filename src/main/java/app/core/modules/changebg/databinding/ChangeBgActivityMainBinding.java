package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_activity_main: the layout binds no views, only its root. */
public class ChangeBgActivityMainBinding extends RootBinding {
    public ChangeBgActivityMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
