package app.core.modules.changebg.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_thumbnail_fragment: the layout binds no views, only its root. */
public class ChangeBgThumbnailFragmentBinding extends StaticBinding {
    public ChangeBgThumbnailFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
