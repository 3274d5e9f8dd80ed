package com.common.pipe.ad.plaque

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ad.container.wrap.AdStatus
import app.ad.callback.AdCallback

/**
 * The plaque (interstitial) ad of a slot, shown over the page; the callback gets the ad's end status. The ad
 * layer is not in the app yet, so every slot is unfilled: showDialog reports LOAD_FAILED and shows nothing.
 */
class PlaqueAdDialog : DialogFragment() {
    private var adPosition: String = ""
    private var adCallBack: AdCallback<AdStatus>? = null

    fun showDialog(manager: FragmentManager, tag: String) {
        adCallBack?.onResult(AdStatus.LOAD_FAILED)
    }

    companion object {
        fun newInstance(adPosition: String, adCallBack: AdCallback<AdStatus>): PlaqueAdDialog =
            PlaqueAdDialog().also {
                it.adPosition = adPosition
                it.adCallBack = adCallBack
            }
    }
}
