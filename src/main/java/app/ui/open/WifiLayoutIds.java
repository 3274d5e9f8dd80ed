/*
 * Copies each R.layout value into a constant of the same name for the binding classes to inflate
 * with. A class with the same simple name in app.ui.binding2 is a binding base, not this id list,
 * so the import decides which one a file gets.
 */
package app.ui.open;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Layout ids of the open-module pages, as the bindings of app.ui.binding inflate them.
 */
public final class WifiLayoutIds {
    public static final int open_fragment_clean = R.layout.open_fragment_clean;
    public static final int open_fragment_cleaning = R.layout.open_fragment_cleaning;
    public static final int open_fragment_clean_after = R.layout.open_fragment_clean_after;
    public static final int open__layout_scenes_summary = R.layout.open__layout_scenes_summary;
    public static final int open__item_permissions = R.layout.open__item_permissions;
    public static final int open_item_about_opt2 = R.layout.open_item_about_opt2;
    public static final int open_fragment_about = R.layout.open_fragment_about;
    public static final int open_fragment_scenes = R.layout.open_fragment_scenes;
    public static final int open_fragment_scenes_current = R.layout.open_fragment_scenes_current;
    /**
     * FragmentScenesAfterBinding.inflate passes this id, and WelcomeBaseBinding.inflate passes
     * open__layout_welcome below.
     */
    public static final int open_fragment_scenes_after = R.layout.open_fragment_scenes_after;
    public static final int open__layout_welcome = R.layout.open__layout_welcome;
    public static final int open__layout_welcome1_confirm = R.layout.open__layout_welcome1_confirm;
    public static final int open_include_header = R.layout.open_include_header;
    public static final int wifi_fragment_home = R.layout.wifi_fragment_home;

    private WifiLayoutIds() {
    }
}
