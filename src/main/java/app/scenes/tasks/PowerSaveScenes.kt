/*
 * Describes the power-saving scene for the SceneItem contract: its scene ids, animation, icon,
 * task steps, texts and reasons. The class is open, so a subclass can override any of these
 * getters. As in the other scene, each read constructs a new object.
 */
package app.scenes.tasks

import com.app.sceneslib.R
import com.app.sceneslib.data.FrameRange
import com.app.sceneslib.data.LottieConfig
import com.app.sceneslib.data.SceneInfo
import app.res.task.TaskData
import app.res.task.TaskStep
import app.settings.scene.SceneItem
import kotlinx.coroutines.delay

open class PowerSaveScenes : SceneItem() {
    override val sceneIds: List<Int>
        get() = listOf(33, 7)

    /**
     * Because executing is null, there is no running segment. The file's frames split into
     * completion (0–68) and single-button (68–114).
     */
    override val lottieConfig: LottieConfig
        get() = LottieConfig(
            imageAssetsFolder = "scenes/lottieFiles/power_save/images",
            jsonPath = "scenes/lottieFiles/power_save/data.json",
            executing = null,
            completed = FrameRange(0, 68),
            singleBtn = FrameRange(68, 114)
        )

    override val iconRes: Int
        get() = R.drawable.scenes_icon_guide_power_speed

    /**
     * None of the three steps calls into other code. Each one only suspends for 700 ms and then
     * returns true.
     */
    override val taskData: TaskData
        get() = TaskData(
            title = "电池正在优化中...",
            state = "",
            steps = arrayListOf(
                TaskStep("正在分析耗电应用") { delay(700); true },
                TaskStep("正在关闭耗电应用") { delay(700); true },
                TaskStep("正在释放手机空间") { delay(700); true }
            )
        )

    override val sceneInfo: SceneInfo
        get() = SceneInfo(
            id = 5,
            name = "power_save",
            speedUpState = "超级省电",
            speedUpDetailState = "清理耗电应用",
            iconRc = "",
            speedUpBtnName = "立即优化",
            speedUpCompletedBtnName = "优化完成",
            speedUpCompletedDetailState = "已关闭所有耗电应用",
            homeBtnEvent = "home_savepower_click"
        )

    override val reasons: List<String>
        get() = listOf(
            "后台运行程序过多",
            "手机耗电过快"
        )
}
