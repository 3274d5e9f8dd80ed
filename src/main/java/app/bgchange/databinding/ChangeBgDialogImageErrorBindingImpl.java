package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_dialog_image_error: the layout binds no views, only its root. */
public class ChangeBgDialogImageErrorBindingImpl extends StaticBinding {
    public ChangeBgDialogImageErrorBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
