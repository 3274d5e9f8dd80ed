/*
 * Reads each setting from the resources of the context AppContext holds on every call, so nothing
 * is cached. Values follow the current resource configuration, and the single instance holds no
 * state.
 */
package app.core.settings;

import android.content.res.Resources;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.core.AppContext;

/** The news detail page's settings: which bottom buttons show, the render check, the page's expand-button colours. */
public final class SettingsData {
    private static final SettingsData INSTANCE = new SettingsData();

    public static SettingsData getInstance() {
        return INSTANCE;
    }

    private Resources res() {
        return AppContext.get().getResources();
    }

    public boolean isLikeEnabled() {
        return res().getBoolean(R.bool.ttdp_news_detail_like_enabled);
    }

    public boolean isFavorEnabled() {
        return res().getBoolean(R.bool.ttdp_news_detail_favor_enabled);
    }

    public boolean isShareEnabled() {
        return res().getBoolean(R.bool.ttdp_news_detail_share_enabled);
    }

    public boolean isRenderCheckEnabled() {
        return res().getBoolean(R.bool.ttdp_news_detail_render_check);
    }

    /**
     * The colour comes back as the string resource's text, not parsed into a colour int.
     */
    public String getExpandBtnBgColor() {
        return res().getString(R.string.ttdp_news_expand_btn_bg_color);
    }

    public String getExpandBtnFontColor() {
        return res().getString(R.string.ttdp_news_expand_btn_font_color);
    }
}
