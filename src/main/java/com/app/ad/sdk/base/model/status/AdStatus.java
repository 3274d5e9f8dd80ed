package com.app.ad.sdk.base.model.status;

/** How a rewarded video dialog ended for its caller. */
public enum AdStatus {
    /** the video paid its reward */
    REWARDED,
    /** closed after the video showed */
    CLOSE,
    /** closed (or failed) before any video showed */
    CLOSE_NO_IMPRESSION
}
