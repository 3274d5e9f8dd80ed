package com.common.lib.util;

import android.os.SystemClock;

/**
 * Measures elapsed time in ms on the monotonic clock: from start() until stop(), or until now while running.
 */
public final class Stopwatch {
    private long startTime;
    private long stopTime = -1;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        stopTime = -1;
    }

    public void stop() {
        stopTime = SystemClock.elapsedRealtime();
    }

    public long elapsed() {
        return (stopTime >= 0 ? stopTime : SystemClock.elapsedRealtime()) - startTime;
    }
}
