package app.core.modules.changebg.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_dialog_share: the layout binds no views, only its root. */
public class ChangeBgDialogShareBinding extends StaticBinding {
    public ChangeBgDialogShareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
