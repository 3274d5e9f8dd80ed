package app.bgchange.databinding;

import android.view.View;

/** The binding of change_bg_layout_network_error: the layout binds no views, only its root. */
public class ChangeBgLayoutNetworkErrorBindingImpl extends RootBinding {
    public ChangeBgLayoutNetworkErrorBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
