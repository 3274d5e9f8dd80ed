package app.bgchange.databinding;

import android.view.View;

/** The binding of camera_ad_waterfall_style: the layout binds no views, only its root. */
public class CameraAdWaterfallStyleBindingImpl extends RootBinding {
    public CameraAdWaterfallStyleBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
