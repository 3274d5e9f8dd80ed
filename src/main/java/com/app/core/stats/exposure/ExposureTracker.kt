package com.app.core.stats.exposure

import android.view.View

/** Counts the rows a holder has shown. */
class ExposureTracker {
    var count = 0

    fun track(view: View) {
        count++
    }
}
