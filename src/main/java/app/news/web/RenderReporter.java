package app.news.web;

import android.graphics.Bitmap;

import app.dp.news.feed.list.event.EventBuilder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

/** Reports whether a detail page rendered: a snapshot all in the background colour counts as blank. */
public final class RenderReporter {
    private static final RenderReporter INSTANCE = new RenderReporter();

    public static RenderReporter getInstance() {
        return INSTANCE;
    }

    public static Builder newBuilder(String scene) {
        return new Builder(scene);
    }

    public void report(Builder b) {
        EventBuilder.create(b.category, "render_check", b.scene)
                .putLong("group_id", b.feed == null ? 0 : b.feed.getGroupId())
                .putString("category_name", b.category)
                .putInt("blank", isBlank(b.snapshot, b.bgColor) ? 1 : 0)
                .putLong("duration", b.duration)
                .send();
    }

    private static boolean isBlank(Bitmap snapshot, int bgColor) {
        if (snapshot == null) return true;
        for (int y = 0; y < snapshot.getHeight(); y += 8) {
            for (int x = 0; x < snapshot.getWidth(); x += 8) {
                if ((snapshot.getPixel(x, y) | 0xFF000000) != (bgColor | 0xFF000000)) return false;
            }
        }
        return true;
    }

    public static final class Builder {
        final String scene;
        Bitmap snapshot;
        int bgColor;
        FeedItem feed;
        String category;
        long duration;

        Builder(String scene) {
            this.scene = scene;
        }

        public Builder snapshot(Bitmap snapshot) {
            this.snapshot = snapshot;
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder feed(FeedItem feed) {
            this.feed = feed;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }
    }
}
