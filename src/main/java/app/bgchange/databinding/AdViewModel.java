package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of camera_ad_style2: the layout binds no views, only its root. */
public class AdViewModel extends StaticBinding {
    public AdViewModel(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
