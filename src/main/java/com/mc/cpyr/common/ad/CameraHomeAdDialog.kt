package com.mc.cpyr.common.ad

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The camera home's interstitial ad dialog. The ad comes with the ad layer; until then there is no
 * ad to show, and the dialog stays closed.
 */
class CameraHomeAdDialog : DialogFragment() {
    fun showDialog(manager: FragmentManager, tag: String) {
    }
}
