package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.oOooO000;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.core.AppContext;

/** Where a feed's ads go (grid.xml): the first one's position, the second one's, then the spacing. */
public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public int getAdFirstPos() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_grid_ad_first_pos);
    }

    public int getAdFollowPos() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_grid_ad_follow_pos);
    }

    public int getAdFollowSep() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_grid_ad_follow_sep);
    }
}
