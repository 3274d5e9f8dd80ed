package app.popup.scenes.data

import app.popup.model.PopupInfo
import app.popup.scenes.BasePopupScenes
import app.popup.scenes.task.CatonPopupScenes
import app.popup.scenes.task.PhoneSpeedPopupScenes
import app.popup.scenes.task.RamPopupScenes
import app.popup.scenes.task.RechargeInPopupScenes

typealias PopupScenes = BasePopupScenes

/** The popup scenes by their scene code (their popup info's type); the first one is the default. */
object PopupScenesRegistry {
    private val scenes: List<BasePopupScenes> by lazy {
        listOf(CatonPopupScenes(), PhoneSpeedPopupScenes(), RamPopupScenes(), RechargeInPopupScenes())
    }

    @JvmStatic
    fun instance(): PopupScenesRegistry = this

    fun find(code: Int): PopupScenes? = scenes.firstOrNull { it.popupView.type == code }

    fun getTip(code: Int): PopupInfo? = find(code)?.popupView

    fun getDefaultCode(): Int = scenes.first().popupView.type
}
