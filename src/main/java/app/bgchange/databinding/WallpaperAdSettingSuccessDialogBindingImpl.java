package app.bgchange.databinding;

import android.view.View;

/** The binding of wallpaper_ad_setting_success_dialog: the layout binds no views, only its root. */
public class WallpaperAdSettingSuccessDialogBindingImpl extends RootBinding {
    public WallpaperAdSettingSuccessDialogBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
