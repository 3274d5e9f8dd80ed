package app.core.modules.changebg.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_fragment_tab: the layout binds no views, only its root. */
public class ChangeBgFragmentTabBinding extends StaticBinding {
    public ChangeBgFragmentTabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
