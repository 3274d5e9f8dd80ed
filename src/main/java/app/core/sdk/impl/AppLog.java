/*
 * One shared instance hands out a logger tagged "sdk" for the SDK core's messages.
 */
package app.core.sdk.impl;

import app.log.Logger;

/** The SDK core's log. */
public final class AppLog {
    public static final AppLog logger = new AppLog();

    private final Logger.Tagged tagged = Logger.tag("sdk");

    public Logger.Tagged getLogger() {
        return tagged;
    }
}
