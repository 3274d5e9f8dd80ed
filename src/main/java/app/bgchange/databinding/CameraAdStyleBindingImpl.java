package app.bgchange.databinding;

import android.view.View;

/** The binding of camera_ad_style: the layout binds no views, only its root. */
public class CameraAdStyleBindingImpl extends RootBinding {
    public CameraAdStyleBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
