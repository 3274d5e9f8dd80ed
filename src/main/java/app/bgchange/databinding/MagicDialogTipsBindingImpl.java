package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of magic_dialog_tips: the layout binds no views, only its root. */
public class MagicDialogTipsBindingImpl extends StaticBinding {
    public MagicDialogTipsBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
