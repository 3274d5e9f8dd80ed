package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_layout_edit_image_part3: the layout binds no views, only its root. */
public class ChangeBgLayoutEditImagePart3Binding extends RootBinding {
    public ChangeBgLayoutEditImagePart3Binding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
