package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_dialog_share: the layout binds no views, only its root. */
public class ChangeBgDialogShareBinding extends RootBinding {
    public ChangeBgDialogShareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
