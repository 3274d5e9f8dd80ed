/*
 * Defines the phone speed-up scene as a SceneItem: fixed texts, icon, reasons, a Lottie animation
 * and a three-step task list, all read by the scene framework through these overrides. The guide
 * and result views are always built by the parent with the SPEED style. Every property is a
 * getter, so each read builds a new object, and taskData queries the current connection on each
 * read.
 */
package app.scenes.tasks

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.main.core.model.SpeedLevel as CleaningMode
import app.res.scenes.data.source.impl.SecurityCheck
import app.res.task.TaskData
import app.res.task.TaskStep
import app.settings.scene.SceneItem
import com.app.sceneslib.data.FrameRange
import com.app.sceneslib.data.LottieConfig
import com.app.sceneslib.data.SceneInfo
import com.app.sceneslib.manager.task.TaskHub
import kotlinx.coroutines.delay

/**
 * 手机加速场景实现
 */
class PhoneSpeedScenes : SceneItem() {
    override fun addGuideView(activity: FragmentActivity, parent: ViewGroup, style: CleaningMode) {
        // 本场景固定使用 SPEED 样式，忽略传入的样式
        super.addGuideView(activity, parent, CleaningMode.SPEED)
    }

    override fun addResultView(activity: FragmentActivity, parent: ViewGroup, style: CleaningMode) {
        // 本场景固定使用 SPEED 样式，忽略传入的样式
        super.addResultView(activity, parent, CleaningMode.SPEED)
    }

    override val sceneInfo: SceneInfo
        // The id 1 and the name "phone_speed" are fixed for this scene.
        get() = SceneInfo(
            id = 1,
            name = "phone_speed",
            speedUpState = "手机加速",
            speedUpDetailState = "清理手机内存",
            tips = "内存不足",
            speedUpBtnName = "立即加速",
            speedUpCompletedBtnName = "手机已加速",
            speedUpCompletedDetailState = "手机已优化最佳",
            homeBtnEvent = "home_speedup_click"
        )

    override val iconRes: Int
        get() = R.drawable.scenes_icon_guide_phone_speed

    override val reasons: List<String>
        get() = listOf(
            "大量应用占用手机内存",
            "手机运行速度变慢"
        )

    /**
     * The executing range runs from frame 0 to 60 and the completed range from 60 to 117, so frame
     * 60 is the boundary that both ranges share.
     */
    override val lottieConfig: LottieConfig
        get() = LottieConfig(
            imageAssetsFolder = "scenes/lottieFiles/phone_speed/images", // 图片文件夹
            jsonPath = "scenes/lottieFiles/phone_speed/data.json",      // 动画 JSON 文件
            soundPath = null,
            executing = FrameRange(0, 60),
            completed = FrameRange(60, 117),
            singleBtn = null
        )

    /**
     * Scene IDs are returned in this order, 3 before 2, so callers that iterate the list see 3
     * first.
     */
    override val sceneIds: List<Int>
        get() = listOf(
            3,
            2,
        )

    override val taskData: TaskData
        get() {
        // The name is an empty string when getConnectInfo() returns null or when its ssid is null.
        val wifiName: String = SecurityCheck().getConnectInfo()?.ssid ?: ""
        // Each step's action suspends for 1000 ms and then returns true. The first and third steps
        // call TaskHub.runStep with 1 and 2, and the middle step only waits.
        return TaskData(
            "手机加速中...",
            wifiName,
            arrayListOf(
                TaskStep("手机内存加速", action = {
                    TaskHub.instance.runStep(1)
                    delay(1000)
                    true
                }),
                TaskStep("清理广告加速", action = {
                    delay(1000)
                    true
                }),
                TaskStep("正在释放手机空间", action = {
                    TaskHub.instance.runStep(2)
                    delay(1000)
                    true
                })
            )
        )
    }
}
