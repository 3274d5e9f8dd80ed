/*
 * Describes one scene for the SceneItem contract: the scene ids it answers to, its animation and
 * icon, the three-step task it runs, its display texts and the reasons shown for it. Every
 * property is a getter, so each read builds a new object instead of returning a stored one.
 */
package app.scenes.tasks

import com.app.sceneslib.R
import com.app.sceneslib.data.FrameRange
import com.app.sceneslib.data.LottieConfig
import com.app.sceneslib.data.SceneInfo
import app.res.task.TaskData
import app.res.task.TaskStep
import app.settings.scene.SceneItem
import com.app.sceneslib.manager.task.TaskHub
import kotlinx.coroutines.delay

class CatonSpeedScenes : SceneItem() {
    override val sceneIds: List<Int>
        get() = listOf(7, 8)

    /**
     * The frame ranges split one animation file into back-to-back segments: frames 0–40 while
     * running, 40–80 on completion and 80–94 for the single-button state.
     */
    override val lottieConfig: LottieConfig
        get() = LottieConfig(
            imageAssetsFolder = "scenes/lottieFiles/caton_speed/images",
            jsonPath = "scenes/lottieFiles/caton_speed/data.json",
            executing = FrameRange(0, 40),
            completed = FrameRange(40, 80),
            singleBtn = FrameRange(80, 94)
        )

    override val iconRes: Int
        get() = R.drawable.scenes_icon_guide_caton_speed

    /**
     * The first two steps pass their own step numbers to TaskHub before the 700 ms wait, and the
     * third only waits. Every step returns true.
     */
    override val taskData: TaskData
        get() = TaskData( 
            title = "卡慢优化中...",
            state = "",
            steps = arrayListOf(
                TaskStep("正在优化手机残留") { TaskHub.instance.runStep(4); delay(700); true },
                TaskStep("正在优化手机内存") { TaskHub.instance.runStep(1); delay(700); true },
                TaskStep("正在释放手机空间") { delay(700); true }
            )
        )

    override val sceneInfo: SceneInfo
        get() = SceneInfo(
            id = 33,
            name = "caton_speed",
            speedUpState = "卡慢优化",
            speedUpDetailState = "提升手机性能",
            iconRc = "",
            speedUpBtnName = "立即清理",
            speedUpCompletedBtnName = "清理完成",
            speedUpCompletedDetailState = "当前手机优化最佳",
            homeBtnEvent = "home_caton_click"
        )

    override val reasons: List<String>
        get() = listOf(
            "后台运行程序过多",
            "手机性严重降低"
        )
}
