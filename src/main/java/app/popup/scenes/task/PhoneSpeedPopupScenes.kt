/*
 * Defines a popup scene that supplies two icon resources, popup metadata with sort order 7, and a
 * list of three task steps. Each step is a suspending block that pauses 700 ms and returns true.
 * The first step also counts background apps and writes that count into the popup view's message.
 */
package app.popup.scenes.task

import app.process.util.ProcessManager
import app.ui.tabs.PopupIconRes
import app.popup.model.PopupInfo
import app.popup.model.TaskData
import app.popup.model.TaskItem
import app.popup.scenes.BasePopupScenes
import kotlinx.coroutines.delay

class PhoneSpeedPopupScenes : BasePopupScenes() {
    override val whiteIconRes: Int
        get() = PopupIconRes.news_icon_scenes_phone_speed_w
    override val focusIconRes: Int
        get() = PopupIconRes.news_icon_scenes_phone_speed_f

    override fun createPopupInfo(): PopupInfo {
        val popupInfo = PopupInfo(
            1,
            "", "", "", "", "",
            "", "", ""
        )
        popupInfo.setSortOrder(7)
        return popupInfo
    }

    override fun getTaskData(): TaskData {
        val list = mutableListOf<TaskItem>()
        list.add(TaskItem("正在清理手机内存") {
            // The message is set before the 700 ms pause begins. For example, a count of 3
            // produces a message that starts with 3 followed by the fixed text.
            val count = ProcessManager.BackgroundAppCounter.count()
            popupView.setMessage("$count" + "个后台应用!\n手机内存已优化")
            delay(700L)
            true
        })
        list.add(TaskItem("正在清理缓存空间") {
            delay(700L)
            true
        })
        list.add(TaskItem("正在释放手机空间") {
            delay(700L)
            true
        })
        return TaskData("", "", list)
    }
}
