package app.popup.scenes

import androidx.fragment.app.Fragment
import app.ad.callback.AdCallback
import app.onlineconfig.model.OnlineConfig
import app.onlineconfig.model.PopupConfig
import app.popup.builder.SceneBuilder

/** A popup scene's page: the fragment it shows for a lock-screen style, and its window's shape. */
interface PopupScene {
    fun createFragment(lkStyle: OnlineConfig.Style, rcb: AdCallback<*>): Fragment

    fun configure(builder: SceneBuilder)
}

/** The popup config a scene is built from. */
class PopupScenesConfig {
    class Params(val config: PopupConfig)
}
