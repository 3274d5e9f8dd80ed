package app.dp.news.feed.list.core;

/** The scene a page shows in: its name, as the page's context reports it. */
public final class SceneFactory {
    private SceneFactory() {
    }

    public static String create(Object context, String scene) {
        return scene;
    }
}
