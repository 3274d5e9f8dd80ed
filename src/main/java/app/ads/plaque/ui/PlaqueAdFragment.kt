/*
 * Shows a named plaque ad inside a full-width fragment. It closes the hosting screen when the ad
 * reports an error or a close, or when the close button is tapped. newInstance puts the ad name in
 * the arguments and keeps the flow path and listener as plain fields. onActivityCreated reads the
 * name, loads the ignoreHome flag, dispatches an event with the flow parameters and sizes the
 * root. After one second it asks AdManagerHolder to show the ad into adLayout, and exitAd ends the
 * host and passes ignoreHome to the lifecycle tracker.
 */
package app.ads.plaque.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tz.gg.pipe.kl.KL

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import com.lib.app.ui.base.page.ScreenUtils
import com.lib.app.ui.base.config.ConfigCenter
import com.tz.gg.core.onlineconfig.flow.FlowPath
import com.tz.gg.router.ServiceRouter
import com.tz.gg.zz.plugin.PluginLog
import app.pool.EventDispatcher
import app.strings.decode.StringDecoder
import app.sdk.prepare.ViewClickKt
import com.tz.gg.app.lifecycle.LifecycleTracker
import com.tz.gg.zz.unlock.databinding.UlLayoutUnlockAdVideoBinding

import app.lib.ad.callback.AdResultConsumer
import app.lib.ad.dialog.api.AdManagerHolder
import com.ads.core.sdk.api.target.AdTargetFactory
import app.lib.ad.dialog.api.result.AdDialogResult
import app.lib.ad.dialog.api.result.model.AdDialogAction
import app.lib.ad.dialog.api.result.model.AdDialogPayload
import com.adsdk.api.loader.dialog.result.event.PlaqueAdListener

class PlaqueAdFragment : BindingFragment<UlLayoutUnlockAdVideoBinding>() {

    /**
     * Set only by newInstance and not stored in the arguments, so it is null on any instance
     * created another way; every call through it is null-safe.
     */
    private var listener: PlaqueAdListener? = null

    private var flowPath: FlowPath? = null

    /**
     * Stays false until onActivityCreated reads the config, so an exit taken before that point,
     * such as a missing ad name, passes false to the tracker.
     */
    private var ignoreHome = false

    companion object {
        fun newInstance(
            adName: String,
            flowPath: FlowPath,
            listener: PlaqueAdListener?
        ): PlaqueAdFragment {
            val fragment = PlaqueAdFragment()
            val args = Bundle()
            args.putString("ad_name", adName)
            fragment.arguments = args
            fragment.listener = listener
            fragment.flowPath = flowPath
            return fragment
        }
    }

    /**
     * A BaseActivity host ends its flow through finishFlow, and any other host is finished
     * outright. The flag is then handed to the current tracked lifecycle unless the KL service
     * exists and reports itself disabled; a missing service counts as enabled.
     */
    private fun exitAd() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.finishFlow()
        }
        if (activity !is BaseActivity) {
            getActivity()?.finish()
        }
        val kl = ServiceRouter.get("/kls/kl") as KL?
        if (kl?.isEnabled() ?: true) {
            LifecycleTracker.tracker.current().setIgnoreHome(ignoreHome)
        }
    }

    private fun setupCloseButton() {
        ViewClickKt.setOnceClickAction(binding.close) { exitAd() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no ad name there is nothing to show, so the screen exits at once and no event is
        // dispatched and no ad is requested.
        val adName = arguments?.getString("ad_name") ?: run {
            exitAd()
            return
        }
        ConfigCenter.source.load()
        // A missing key or a non-Boolean value falls back to false.
        ignoreHome = ConfigCenter.source.load()["ignoreHome"] as? Boolean ?: false

        EventDispatcher.dispatch(StringDecoder.decryptString091(), flowPath?.params() ?: emptyMap())
        val root = binding.root
        // Stretch the ad panel to the full screen width
        root.layoutParams?.apply {
            width = ScreenUtils.screen.width()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            root.layoutParams = this
            root.requestLayout()
        }
        // The coroutine is tied to the fragment's lifecycle, so the show call is dropped if the
        // fragment is destroyed during the one-second wait.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            AdManagerHolder.getInstance().showAd(
                adName,
                AdTargetFactory.create(binding.adLayout),
                object : AdResultConsumer<AdDialogResult<AdDialogPayload>> {
                    override fun accept(adResult: AdDialogResult<AdDialogPayload>) {
                        PluginLog.logger().info("PlaqueAdFragment ${StringDecoder.decryptString374()}$adResult")
                        // Exposure and click only notify the listener and return, which keeps the
                        // ad screen open; any action not listed is ignored.
                        when (adResult.action) {
                            AdDialogAction.SHOW_SUCCESS -> {
                                PluginLog.logger().info("PlaqueAdFragment onExposed: ")
                                listener?.onExposed()
                                return
                            }

                            AdDialogAction.CLICK -> {
                                PluginLog.logger().info("PlaqueAdFragment onClicked: ")
                                listener?.onClicked()
                                return
                            }

                            AdDialogAction.ERROR -> {
                                PluginLog.logger().info("PlaqueAdFragment " + " onError: ")
                                listener?.onError()
                            }

                            AdDialogAction.CLOSE -> {
                                PluginLog.logger().info("PlaqueAdFragment " + "onClosed: ")
                                listener?.onClosed()
                            }

                            else -> return
                        }
                        // Only an error or a close ends the ad screen
                        exitAd()
                    }
                })
        }
        // The button is wired right away, so closing works during the delay, before the ad
        // appears.
        setupCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The parent is not attached here because the fragment manager adds the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UlLayoutUnlockAdVideoBinding {
        return UlLayoutUnlockAdVideoBinding.inflate(inflater, container, false)
    }

}
