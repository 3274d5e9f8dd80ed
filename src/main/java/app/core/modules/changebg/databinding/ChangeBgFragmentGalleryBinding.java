package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_fragment_gallery: the layout binds no views, only its root. */
public class ChangeBgFragmentGalleryBinding extends RootBinding {
    public ChangeBgFragmentGalleryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
