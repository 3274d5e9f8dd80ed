package app.bgchange.databinding;

import android.view.View;

/** The binding of camera_home_ad_dialog: the layout binds no views, only its root. */
public class CameraHomeAdDialogBindingImpl extends RootBinding {
    public CameraHomeAdDialogBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
