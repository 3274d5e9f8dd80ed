/*
 * Builds a charging-boost popup scene with the same shape as the phone-lag scene but a different
 * icon, type and step labels. createPopupInfo returns a PopupInfo whose text fields are empty and
 * whose type is set after construction. getTaskData returns three steps that each suspend 700 ms
 * and return true; only the first reads the background-app count and writes a message to
 * popupView.
 */
package app.popup.scenes.task

import app.popup.model.PopupInfo
import app.popup.model.TaskData
import app.popup.model.TaskItem
import app.popup.scenes.BasePopupScenes
import app.process.util.ProcessManager
import app.ui.tabs.PopupIconRes
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * 充电加速弹窗场景
 */
class RechargeInPopupScenes : BasePopupScenes() {

    override val whiteIconRes: Int get() = PopupIconRes.news_icon_scenes_recharge_w
    override val focusIconRes: Int get() = PopupIconRes.news_icon_scenes_recharge_f

    override fun createPopupInfo(): PopupInfo {
        return PopupInfo(
            iconResId = 3,
            taskSteps = "",
            processesClosed = "",
            batteryIncrease = "",
            storageReleased = "",
            memoryReleased = "",
            beforeScore = "",
            afterScore = "",
            overview = ""
        ).apply {
            this.type = 13
        }
    }

    override fun getTaskData(): TaskData {
        val tasks = mutableListOf<TaskItem>()

        // 步骤1: 正在优化手机配置
        tasks.add(TaskItem("正在优化手机配置") {
            val processCount = ProcessManager.BackgroundAppCounter.count()
            // Random.nextInt(10, 20) excludes the upper bound, so the percentage runs from 10 to
            // 19; a count of 5 could give 5个后台应用! followed by 预计充电加速12%!.
            popupView.setMessage( "${processCount}个后台应用!\n预计充电加速${Random.nextInt(10, 20)}%!")
            delay(700)
            true
        })

        // 步骤2: 正在关闭耗电应用 - 700ms
        tasks.add(TaskItem("正在关闭耗电应用") {
            // Steps two and three only wait and return true; they neither read nor change any
            // state.
            delay(700)
            true
        })

        // 步骤3: 正在加速充电 - 700ms
        tasks.add(TaskItem("正在加速充电") {
            delay(700)
            true
        })

        return TaskData(
            title = "",
            subtitle = "",
            tasks = tasks
        )
    }
}
