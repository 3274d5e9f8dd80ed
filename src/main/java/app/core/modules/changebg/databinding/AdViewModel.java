package app.core.modules.changebg.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_activity_edit: the layout binds no views, only its root. */
public class AdViewModel extends StaticBinding {
    public AdViewModel(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
