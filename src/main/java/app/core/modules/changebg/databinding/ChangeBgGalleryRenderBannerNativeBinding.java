package app.core.modules.changebg.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of change_bg_gallery_render_banner_native: the layout binds no views, only its root. */
public class ChangeBgGalleryRenderBannerNativeBinding extends StaticBinding {
    public ChangeBgGalleryRenderBannerNativeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
