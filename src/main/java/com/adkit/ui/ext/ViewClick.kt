package com.adkit.ui.ext

import android.view.View
import app.sdk.prepare.ViewClickKt

/** Kotlin's form of ViewClickKt.setOnceClickAction: repeated taps within 500 ms are dropped. */
fun View.setOnceClickListener(action: (View) -> Unit) {
    ViewClickKt.setOnceClickAction(this) { action(it); Unit }
}
