package app.popup.scenes

import app.popup.model.PopupInfo
import app.popup.model.TaskData

/**
 * A popup scene: its icons (white while running, focus once finished), its popup info and its scripted steps.
 */
abstract class BasePopupScenes {
    abstract val whiteIconRes: Int
    abstract val focusIconRes: Int

    abstract fun createPopupInfo(): PopupInfo

    abstract fun getTaskData(): TaskData

    val popupView: PopupInfo by lazy { createPopupInfo() }
    val title: PopupInfo get() = popupView
    val runningState: Int get() = whiteIconRes
    val finishState: Int get() = focusIconRes
    val taskGroup: TaskData? get() = getTaskData()
}
