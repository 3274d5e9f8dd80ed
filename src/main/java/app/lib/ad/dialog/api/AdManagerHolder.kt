package app.lib.ad.dialog.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.lib.ad.callback.AdResultConsumer
import app.lib.ad.dialog.api.result.AdDialogResult
import app.lib.ad.dialog.api.result.model.AdDialogAction
import app.lib.ad.dialog.api.result.model.AdDialogPayload
import app.log.Logger

/**
 * Entry to the ad slots. No ad network is joined yet, so every slot ends as an unfilled one: its
 * consumer gets a single ERROR result.
 */
class AdManagerHolder private constructor() {

    fun showAd(
        adName: String,
        activity: FragmentActivity,
        owner: LifecycleOwner,
        consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>
    ) {
        Logger.d("AdManagerHolder", "showAd: $adName no fill")
        consumer.accept(AdDialogResult(AdDialogAction.ERROR))
    }

    companion object {
        private val instance = AdManagerHolder()

        @JvmStatic
        fun getInstance(): AdManagerHolder = instance
    }
}
