package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of camera_home_ad_dialog: the layout binds no views, only its root. */
public class CameraHomeAdDialogBindingImpl extends StaticBinding {
    public CameraHomeAdDialogBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
