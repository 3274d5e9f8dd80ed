package app.power.plugin;

import java.util.List;

import app.onlineconfig.model.PopupConfig;

/**
 * The online config's battery event items (read through PowerStateRegistry): for each charging or
 * battery event, the popup scene it names, whether it is on, and its popup's texts, source and extras.
 */
public final class EventDispatcher {

    public List<Item> items;

    public EventDispatcher(List<Item> items) {
        this.items = items;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    public static final class Item extends PopupConfig {
        /** The lock-screen style's scene name of the event's popup ("chongdian", "dianLiang"). */
        public String name;
        /** "1" while the item is on. */
        public String status;

        public Item() {
        }

        public Item(String name, String status) {
            this.name = name;
            this.status = status;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isOn() {
            return "1".equals(this.status);
        }
    }
}
