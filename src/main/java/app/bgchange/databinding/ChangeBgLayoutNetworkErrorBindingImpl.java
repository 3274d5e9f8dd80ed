package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_layout_network_error: the layout binds no views, only its root. */
public class ChangeBgLayoutNetworkErrorBindingImpl extends StaticBinding {
    public ChangeBgLayoutNetworkErrorBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
