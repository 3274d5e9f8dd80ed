package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of camera_ad_waterfall_style: the layout binds no views, only its root. */
public class CameraAdWaterfallStyleBindingImpl extends StaticBinding {
    public CameraAdWaterfallStyleBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
