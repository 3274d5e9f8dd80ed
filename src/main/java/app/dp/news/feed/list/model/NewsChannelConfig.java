package app.dp.news.feed.list.model;

/** The news channels on offer. */
public final class NewsChannelConfig {
    private NewsChannelConfig() {
    }

    /** A channel: its category id and shown name. */
    public static class NewsListItem {
        private final String category;
        private final String name;

        public NewsListItem(String category, String name) {
            this.category = category;
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }
    }
}
