package com.app.feature.main.report.event;

import app.pool.EventDispatcher;

/**
 * Events of the Wi-Fi home page.
 */
public final class EventReporter {
    public static void reportSwitchClick() {
        EventDispatcher.INSTANCE.track("home_switch_click");
    }
}
