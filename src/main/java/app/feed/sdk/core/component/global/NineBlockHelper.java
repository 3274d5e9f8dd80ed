package app.feed.sdk.core.component.global;

import android.content.Context;

import app.dp.news.feed.list.event.EventBuilder;

/**
 * Reports a block page's showing and scrolling: the event named for the block, with the category and the action.
 */
public class NineBlockHelper {
    private final String category;
    private final String event;

    public NineBlockHelper(Context context, String category, String event) {
        this.category = category;
        this.event = event;
    }

    public void show(String scene) {
        send(scene, "show");
    }

    public void reportScroll(String scene) {
        send(scene, "scroll");
    }

    /** Nothing is held back between reports, so there is nothing to sync. */
    public void syncState() {
    }

    private void send(String scene, String action) {
        EventBuilder.create(category, event, scene).putString("category_name", category)
                .putString("action", action).send();
    }
}
