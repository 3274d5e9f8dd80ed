package app.lib.ad.dialog.api

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ad.callback.LoadCallback
import ad.container.wrap.AdContainerWrap
import ad.container.wrap.AdParamCallback
import ad.container.wrap.AdStatus
import ad.container.wrap.ShowTask
import ad.nativerender.NativeAdData as AdNativeData
import ad.session.AdHub
import ad.session.AdViewHost
import ad.session.VimediaAdWrapper
import app.ad.cache.loader.AdCacheLoader
import app.ad.common.sdk.model.dialog.entity.AdData
import app.ads.core.BaseVmFragment.template.model.NativeAdData
import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer
import app.ad.container.core.flow.cache.loader.AdManager
import app.lib.ad.callback.AdResultConsumer
import app.lib.ad.dialog.api.result.AdDialogResult
import app.lib.ad.dialog.api.result.model.AdDialogAction
import app.lib.ad.dialog.api.result.model.AdDialogPayload
import app.wifi.ad.sdk.core.dialog.AdDialog
import com.app.api.ad.container.base.IAdContainer
import com.vimedia.ad.common.ADManager

/**
 * Entry to the ad slots: loads a slot's ad through the mediation (VimediaAdWrapper over vimedia's ADManager and
 * AdHub), opens it into a host view or the activity's ad layers, and hands each status to the caller's consumer
 * (and to the consumer registered for the slot) as an AdDialogResult.
 */
class AdManagerHolder private constructor() {
    private val registered = HashMap<String, AdResultConsumer<AdDialogResult<AdDialogPayload>>>()

    init {
        ADManager.getInstance().setListener(AdParamCallback.instance.value)
    }

    /** Opens the slot over the activity, in its ad layers. */
    fun showAd(
        adName: String,
        activity: FragmentActivity,
        owner: LifecycleOwner,
        consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>
    ) = open(adName, null, consumer)

    /** Opens the slot into the container's host view. */
    fun showAd(adName: String, container: IAdContainer, consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>) =
        open(adName, AdContainerWrap(container), consumer)

    /**
     * Opens the slot into the container with its ad drawn by the renderer (the ad's view, and for a native ad its
     * texts, icon, logo and click, in the renderer's template, which goes when the ad closes); the ad is closed when
     * the owner is destroyed.
     */
    fun loadAd(
        adName: String,
        container: IAdContainer,
        owner: LifecycleOwner,
        render: NativeAdRenderer,
        consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>
    ) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ADManager.getInstance().closeAD(adName)
        })
        val host = object : AdViewHost by AdContainerWrap(container) {
            override fun onClickView(view: View, id: String) {
                container.parent.removeAllViews()
                val item = AdHub.instance().adParams.values.filter { it.positionName == adName }.maxByOrNull { it.id }
                val ad = VimediaAdWrapper.getSingleton().getNativeAd(item) as? AdNativeData
                render.createView(view.context, container.parent, NativeAdData(view, ad?.oOooo0(), ad?.o0oOOoOO(),
                    ad?.iconUrl, ad?.logoBitmap, ad?.let { View.OnClickListener { ad.adParam.onClicked2() } }, null))
            }
        }
        open(adName, host) { result ->
            if (result.action == AdDialogAction.CLOSE) container.parent.removeAllViews()
            consumer.accept(result)
        }
    }

    /** Opens the slot into the container; the returned dialog shows it again where its holder asks. */
    fun createDialog(
        adName: String,
        container: IAdContainer,
        owner: LifecycleOwner,
        tag: String?,
        consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>
    ): AdDialog = AdDialog(adName, consumer).also { it.show(container, tag) }

    /** Loads the slot's ad ahead, to be opened later. */
    fun cache(adName: String) {
        load(adName, loader(adName, null))
    }

    fun hasCachedAd(adName: String): Boolean = VimediaAdWrapper.getSingleton().isADReady(adName)

    fun register(adName: String, consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>) {
        registered[adName] = consumer
    }

    fun remove(adName: String) {
        registered.remove(adName)
    }

    private fun open(adName: String, host: AdViewHost?, consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>) {
        val loader = loader(adName, consumer)
        AdManager.getInstance().request(adName, host, loader)
        if (hasCachedAd(adName)) {
            AdManager.getInstance().show(adName, ShowTask(loader.adData, null))
        } else {
            load(adName, loader)
        }
    }

    private fun loader(adName: String, consumer: AdResultConsumer<AdDialogResult<AdDialogPayload>>?): AdCacheLoader {
        val loader = AdCacheLoader(AdData(adName), AdDialogPayload(), object : AdResultConsumer<AdDialogResult<AdDialogPayload>> {
            override fun accept(result: AdDialogResult<AdDialogPayload>) {
                consumer?.accept(result)
                registered[adName]?.accept(result)
            }
        })
        loader.onStatusChanged(AdStatus.LOAD_START, "")
        return loader
    }

    private fun load(adName: String, loader: AdCacheLoader) {
        val callback = LoadCallback(loader.adData, LOAD_TIMEOUT)
        callback.setLoader(loader)
        VimediaAdWrapper.getSingleton().loadAd(adName, callback)
    }

    companion object {
        private const val LOAD_TIMEOUT = 30_000L
        private val holder by lazy { AdManagerHolder() }

        @JvmStatic
        fun getInstance(): AdManagerHolder = holder
    }
}
