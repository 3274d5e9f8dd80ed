package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_handle_image_ani_dialog: the layout binds no views, only its root. */
public class ChangeBgHandleImageAniDialogBindingImpl extends StaticBinding {
    public ChangeBgHandleImageAniDialogBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
