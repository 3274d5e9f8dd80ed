package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_layout_edit_image_part2: the layout binds no views, only its root. */
public class ChangeBgLayoutEditImagePart2Binding extends RootBinding {
    public ChangeBgLayoutEditImagePart2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
