/*
 * Sends guide-related analytics events through the shared EventDispatcher singleton. Events that
 * carry a detail put it under the key "what" in a fresh map; the others are dispatched by event
 * name alone.
 */
package app.guide.store;

import kotlin.jvm.internal.Intrinsics;

import app.pool.EventDispatcher;

/**
 * @Description:  相关分析.
 */
public final class GuideAnalytics {
    /**
     * Holds no state, and each tracking call builds its own map, so calls never share event data.
     */
    public static final GuideAnalytics instance = new GuideAnalytics();

    public final void trackPopSizeClick(String what) {
        Intrinsics.checkNotNullParameter(what, "what");
        androidx.collection.ArrayMap<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("what", what);
        EventDispatcher.INSTANCE.dispatch("pop_size_click", map);
        // The map is emptied once dispatch returns, so anything that kept a reference to it would
        // later find no entries.
        map.clear();
    }

    public final void trackShadeSizeClick() {
        EventDispatcher.INSTANCE.dispatchEvent("shade_size_click");
    }

    public final void trackShadeButtonClick() {
        EventDispatcher.INSTANCE.dispatchEvent("shade_button_click");
    }

    public final void trackSearchBoxSearchClick(String what) {
        Intrinsics.checkNotNullParameter(what, "what");
        androidx.collection.ArrayMap<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("what", what);
        EventDispatcher.INSTANCE.dispatch("search_box_search_click", map);
        // Same pattern as the pop size event: a one-entry map, dispatched and then cleared.
        map.clear();
    }

    public final void trackShadePageShow() {
        EventDispatcher.INSTANCE.dispatchEvent("shade_page_show");
    }

    public final void trackShadeBlankClick() {
        EventDispatcher.INSTANCE.dispatchEvent("shade_blank_click");
    }
}
