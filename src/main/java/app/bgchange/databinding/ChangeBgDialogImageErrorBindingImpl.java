package app.bgchange.databinding;

import android.view.View;

/** The binding of change_bg_dialog_image_error: the layout binds no views, only its root. */
public class ChangeBgDialogImageErrorBindingImpl extends RootBinding {
    public ChangeBgDialogImageErrorBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
