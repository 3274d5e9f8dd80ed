package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_fragment_tab: the layout binds no views, only its root. */
public class ChangeBgFragmentTabBinding extends RootBinding {
    public ChangeBgFragmentTabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
