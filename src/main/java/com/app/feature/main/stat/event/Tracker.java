/*
 * Analytics events of the mine page, each a fixed event name sent through
 * EventDispatcher.dispatch. The about and setting clicks add a single "from" parameter supplied by
 * the caller.
 */
package com.app.feature.main.stat.event;

import java.util.Collections;

import app.pool.EventDispatcher;

/** The mine page's events, each named after its method, sent through the app's event dispatcher. */
public final class Tracker {

    /**
     * Only static methods are used; the private constructor stops instances.
     */
    private Tracker() {
    }

    public static void trackVideoAdEvent() {
        EventDispatcher.dispatch("video_ad");
    }

    public static void trackNativeAdEvent() {
        EventDispatcher.dispatch("native_ad");
    }

    public static void trackAboutClick(String from) {
        // singletonMap builds an immutable one-entry map. A null from is stored as the value, not
        // dropped.
        EventDispatcher.dispatch("about_click", Collections.singletonMap("from", from));
    }

    public static void trackSettingClick(String from) {
        EventDispatcher.dispatch("setting_click", Collections.singletonMap("from", from));
    }

    public static void trackLotteryClick() {
        EventDispatcher.dispatch("lottery_click");
    }

    public static void trackLotteryCardClick() {
        EventDispatcher.dispatch("lottery_card_click");
    }

    public static void trackLotteryWheelClick() {
        EventDispatcher.dispatch("lottery_wheel_click");
    }

    public static void trackIdiomGameClick() {
        EventDispatcher.dispatch("idiom_game_click");
    }
}
