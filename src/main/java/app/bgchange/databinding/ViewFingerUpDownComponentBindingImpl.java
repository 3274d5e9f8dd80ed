package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of view_finger_up_down_component: the layout binds no views, only its root. */
public class ViewFingerUpDownComponentBindingImpl extends StaticBinding {
    public ViewFingerUpDownComponentBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
