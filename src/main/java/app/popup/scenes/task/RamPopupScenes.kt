/*
 * Builds a popup scene with its own icon pair, popup metadata at sort order 5, and three task
 * steps, each a suspending block that waits 700 ms and returns true.
 */
package app.popup.scenes.task

import app.process.util.ProcessManager
import app.ui.tabs.PopupIconRes
import app.popup.model.PopupInfo
import app.popup.model.TaskData
import app.popup.model.TaskItem
import app.popup.scenes.BasePopupScenes
import kotlinx.coroutines.delay

class RamPopupScenes : BasePopupScenes() {


    override val whiteIconRes: Int
        get() = PopupIconRes.news_icon_scenes_ram_w
    
    override val focusIconRes: Int
        get() = PopupIconRes.news_icon_scenes_ram_f

    override fun createPopupInfo(): PopupInfo {
        val popupInfo = PopupInfo(
            1,
            "", "", "", "", "",
            "",
            "", ""
        )
        popupInfo.setSortOrder(5)
        return popupInfo
    }

    override fun getTaskData(): TaskData {
        val list = mutableListOf<TaskItem>()
        list.add(TaskItem("正在扫描内存") {
            // Only this first step touches the view: it sets the message to the bare
            // background-app count before its pause. For example, a count of 4 becomes the text 4
            // with no surrounding wording.
            val count = ProcessManager.BackgroundAppCounter.count()
            popupView.setMessage("$count")
            delay(700L)
            true
        })
        list.add(TaskItem("正在清理后台应用") {
            delay(700L)
            true
        })
        list.add(TaskItem("正在优化内存") {
            delay(700L)
            true
        })
        return TaskData("", "", list)
    }
}
