package app.feed.sdk.core.component.utils;

/** The feed category that a page's scene loads. */
public final class NewsDataSource {
    private NewsDataSource() {
    }

    /** The scene names its category itself; no scene gives "". */
    public static String resolveSceneName(String scene) {
        return scene == null ? "" : scene;
    }
}
