package app.dp.news.feed.list.settings;

import app.dp.news.feed.list.core.AppContext;
import cn.bweandroidhvc.ldctspower.R;

/** The look of the news pages: the tab indicator's colour and the thumbnails' corner radius, from news.xml. */
public final class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }

    public String getIndicatorColor() {
        return AppContext.get().getString(R.string.ttdp_news_indicator_color);
    }

    public float getCornerRadius() {
        return AppContext.get().getResources().getDimension(R.dimen.ttdp_news_image_corner);
    }

    /** The feeds' ad slots: the first after this many items, the next after the follow position, then by the interval. */
    public int getFirstAdPosition() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_ad_first_pos);
    }

    public int getFollowFirstPosition() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_ad_follow_pos);
    }

    public int getFollowAdInterval() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_ad_follow_sep);
    }

    /** The related list's ad slots under an item with video. */
    public int getVideoFirstAdPosition() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_ad_video_first_pos);
    }

    public int getVideoFollowFirstPosition() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_ad_video_follow_pos);
    }

    public int getVideoFollowAdInterval() {
        return AppContext.get().getResources().getInteger(R.integer.ttdp_ad_video_follow_sep);
    }
}
