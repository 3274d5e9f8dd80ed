package app.popup.scenes

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ad.callback.AdCallback
import app.onlineconfig.model.OnlineConfig
import app.popup.scenes.param.PopupScenesFactory
import app.power.plugin.PowerStateRegistry
import app.sdk.prepare.FragmentNavigationKt

/**
 * Starts the popup scene of a battery event ("chongdian", "dianLiang") whose config item is on: the factory
 * builds the scene page from the item, and the container page shows it.
 */
object PopupScenesLauncher {
    const val ROUTE = "/popup/fragment/scenes"

    /** Posted, so that the receiver has published the battery state the factory reads. */
    @JvmStatic
    fun start(context: Context, sceneName: String) {
        val item = PowerStateRegistry.INSTANCE.items.firstOrNull { it.name == sceneName && it.isOn } ?: return
        Handler(Looper.getMainLooper()).post {
            val fragment = PopupScenesFactory(PopupScenesConfig.Params(item))
                .createFragment(OnlineConfig.Style(sceneName, false), AdCallback<Any?> { })
            FragmentNavigationKt.startFragmentWithBlock(context, ROUTE) { it.with(fragment.arguments); Unit }
        }
    }
}
