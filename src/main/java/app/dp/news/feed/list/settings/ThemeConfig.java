package app.dp.news.feed.list.settings;

/** The news pages' theme settings. */
public final class ThemeConfig {
    private ThemeConfig() {
    }

    public static SettingsProvider SettingsProvider() {
        return SettingsProvider.getInstance();
    }
}
