package app.lib.ad.dialog.api

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer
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

    /** Opens the slot into a host view (a plaque page's frame, a web page's embed, a list cell). */
    fun showAd(
        adName: String,
        container: ViewGroup,
        owner: LifecycleOwner,
        consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>
    ) {
        Logger.d("AdManagerHolder", "showAd: $adName no fill")
        consumer.accept(AdDialogResult(AdDialogAction.ERROR))
    }

    /** Loads the slot's native ad into a host view, drawn by the renderer (null: the slot's own template). */
    fun loadAd(
        adName: String,
        container: ViewGroup,
        owner: LifecycleOwner,
        renderer: NativeAdRenderer?,
        consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>
    ) {
        Logger.d("AdManagerHolder", "loadAd: $adName no fill")
        consumer.accept(AdDialogResult(AdDialogAction.ERROR))
    }

    private val callbacks = HashMap<String, AdResultConsumer<AdDialogResult<AdDialogPayload>>>()

    /** No slot fills yet, so none is cached. */
    fun hasCachedAd(adName: String): Boolean = false

    fun register(adName: String, callback: AdResultConsumer<AdDialogResult<AdDialogPayload>>) {
        callbacks[adName] = callback
    }

    fun remove(adName: String) {
        callbacks.remove(adName)
    }

    companion object {
        private val instance = AdManagerHolder()

        @JvmStatic
        fun getInstance(): AdManagerHolder = instance
    }
}
