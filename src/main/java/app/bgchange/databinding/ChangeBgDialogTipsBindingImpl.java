package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_dialog_tips: the layout binds no views, only its root. */
public class ChangeBgDialogTipsBindingImpl extends StaticBinding {
    public ChangeBgDialogTipsBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
