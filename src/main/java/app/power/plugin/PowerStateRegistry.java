/*
 * Reads the event dispatcher items from the OnlineConfig singleton. It returns an empty list
 * whenever the config, its dispatcher or the dispatcher's items are null, so callers never get
 * null.
 */
package app.power.plugin;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.strings.decode.StringDecoder;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;

public final class PowerStateRegistry {

    public static final PowerStateRegistry INSTANCE = new PowerStateRegistry();

    static {
        // Runs once, when the class is first initialized and before INSTANCE can be used.
        StringDecoder decoder = StringDecoder.INSTANCE;
        decoder.warmUpRegistry();
        decoder.warmUpRegistryCache();
    }

    public final OnlineConfig getState() {
        return OnlineConfig.INSTANCE;
    }

    public final List<EventDispatcher.Item> getItems() {
        AppConfig appConfig = getState().getConfig();
        List<EventDispatcher.Item> items;
        if (appConfig != null) {
            EventDispatcher dispatcher = appConfig.getEventDispatcher();
            if (dispatcher != null) {
                items = dispatcher.getItems();
                if (items != null) {
                    return items;
                }
            }
        }
        // This is Kotlin's shared empty list, so callers can iterate over it but cannot add to it.
        items = CollectionsKt.emptyList();
        return items;
    }
}
