package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of camera_ad_style3: the layout binds no views, only its root. */
public class CameraAdStyle3BindingImpl extends StaticBinding {
    public CameraAdStyle3BindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
