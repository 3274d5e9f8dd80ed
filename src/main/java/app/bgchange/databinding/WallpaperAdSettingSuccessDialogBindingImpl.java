package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of wallpaper_ad_setting_success_dialog: the layout binds no views, only its root. */
public class WallpaperAdSettingSuccessDialogBindingImpl extends StaticBinding {
    public WallpaperAdSettingSuccessDialogBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
