package app.core.modules.changebg.databinding;

import android.view.View;

import app.bgchange.databinding.RootBinding;

/** The binding of change_bg_thumbnail_fragment: the layout binds no views, only its root. */
public class ChangeBgThumbnailFragmentBinding extends RootBinding {
    public ChangeBgThumbnailFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
