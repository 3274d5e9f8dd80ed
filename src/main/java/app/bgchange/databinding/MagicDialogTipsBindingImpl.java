package app.bgchange.databinding;

import android.view.View;

/** The binding of magic_dialog_tips: the layout binds no views, only its root. */
public class MagicDialogTipsBindingImpl extends RootBinding {
    public MagicDialogTipsBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
