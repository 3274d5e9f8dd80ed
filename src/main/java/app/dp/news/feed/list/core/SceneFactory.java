package app.dp.news.feed.list.core;

/** The scene a page shows in: its name, as the page's context reports it. */
public final class SceneFactory {
    /** The host's listener of grid taps, if it set one. */
    public static com.bytedance.sdk.dp.IDPGridListener luckListener;

    private SceneFactory() {
    }

    public static String create(Object context, String scene) {
        return scene;
    }
}
