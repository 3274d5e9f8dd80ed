/*
 * Builds a phone-lag popup scene: createPopupInfo returns a PopupInfo whose text fields are empty
 * and whose type is set after construction, and getTaskData returns three labelled steps. Only the
 * first step reads the background-app count and sends a message to popupView. Every step suspends
 * 700 ms before returning true.
 */
package app.popup.scenes.task

import app.popup.model.PopupInfo
import app.popup.model.TaskData
import app.popup.model.TaskItem
import app.popup.scenes.BasePopupScenes
import app.process.util.ProcessManager
import app.ui.tabs.PopupIconRes
import kotlinx.coroutines.delay

/**
 * 手机卡顿优化弹窗场景
 */
class CatonPopupScenes : BasePopupScenes() {

    override val whiteIconRes: Int get() = PopupIconRes.news_icon_scenes_caton_w
    override val focusIconRes: Int get() = PopupIconRes.news_icon_scenes_caton_f

    override fun createPopupInfo(): PopupInfo {
        return PopupInfo(
            iconResId = 1,
            taskSteps = "",
            processesClosed = "",
            batteryIncrease = "",
            storageReleased = "",
            memoryReleased = "",
            beforeScore = "",
            afterScore = "",
            overview = ""
        ).apply {
            this.type = 2
        }
    }

    override fun getTaskData(): TaskData {
        val tasks = mutableListOf<TaskItem>()

        // 步骤1: 正在分析后台应用
        tasks.add(TaskItem("正在分析后台应用") {
            val processCount = ProcessManager.BackgroundAppCounter.count()
            // The estimate comes from the inclusive range 15..25, so with 8 background apps the
            // message could read 8个后台应用! followed by 预计提升17 on the next line.
            popupView.setMessage( "${processCount}个后台应用!\n预计提升${(15..25).random()}"  )
            // Each step calls delay and must run inside a coroutine; if the three steps run one
            // after another they take about 2.1 s.
            delay(700)
            true
        })

        // 步骤2: 正在关闭后台应用
        tasks.add(TaskItem("正在关闭后台应用") {
            delay(700)
            true
        })

        // 步骤3: 正在优化内存
        tasks.add(TaskItem("正在优化内存") {
            delay(700)
            true
        })

        return TaskData(
            title = "手机卡顿优化中...",
            subtitle = "",
            tasks = tasks
        )
    }


}
