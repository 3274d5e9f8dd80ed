package app.core.modules.changebg.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_layout_edit_image_part3: the layout binds no views, only its root. */
public class ChangeBgLayoutEditImagePart3Binding extends StaticBinding {
    public ChangeBgLayoutEditImagePart3Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
