package app.bgchange.databinding;

import android.view.View;

/** The binding of camera_ad_style3: the layout binds no views, only its root. */
public class CameraAdStyle3BindingImpl extends RootBinding {
    public CameraAdStyle3BindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
