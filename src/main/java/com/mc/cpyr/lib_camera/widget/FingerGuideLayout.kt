/*
 * Inflates the guide layout into itself and shows it over the activity's content view until a tap
 * removes it.
 */
package com.mc.cpyr.lib_camera.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.bweandroidhvc.ldctspower.R

/** The swipe-up/down guide (view_finger_up_down_component) laid over a page until it is tapped. */
class FingerGuideLayout(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_finger_up_down_component, this, true)
        // A tap anywhere on the overlay removes it from its parent; when it has no parent, nothing
        // happens.
        setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
    }

    fun show(activity: Activity) {
        // Without a content view nothing is added; a view that already has a parent makes addView
        // throw.
        activity.findViewById<ViewGroup>(android.R.id.content)
            ?.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
