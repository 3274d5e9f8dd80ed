package app.scenes.tasks

import android.view.ViewGroup
import app.R
import app.entity.AnimationConfig
import app.entity.CleaningMode
import app.entity.FrameRange
import app.entity.SceneInfo
import app.entity.TaskData
import app.entity.TaskStep
import app.settings.network.NetworkMonitor
import app.settings.scene.SceneItem
import app.settings.speed.SpeedUpManager
import kotlinx.coroutines.delay
import oooO00O.ooOOOO0.o0O00000.o0_2

/**
 * 手机加速场景实现
 */
class PhoneSpeedScenes : SceneItem() {
    override fun addGuideView(activity: o0_2, parent: ViewGroup, style: CleaningMode) {
        // 本场景固定使用 SPEED 样式，忽略传入的样式
        super.addGuideView(activity, parent, CleaningMode.SPEED)
    }

    override fun addResultView(activity: o0_2, parent: ViewGroup, style: CleaningMode) {
        // 本场景固定使用 SPEED 样式，忽略传入的样式
        super.addResultView(activity, parent, CleaningMode.SPEED)
    }

    override fun getSceneInfo(): SceneInfo {
        // The type value 1 and the tag "phone_speed" are fixed for this scene.
        return SceneInfo(
            type = 1,
            tag = "phone_speed",
            title = "手机加速",
            description = "清理手机内存",
            tips = "内存不足",
            homeButtonText = "立即加速",
            completionTitle = "手机已加速",
            completionDescription = "手机已优化最佳",
            pageName = "home_speedup_click"
        )
    }

    override fun getIconResId(): Int {
        return R.drawable.scenes_icon_guide_phone_speed
    }

    override fun getTips(): List<String> {
        return listOf(
            "大量应用占用手机内存",
            "手机运行速度变慢"
        )
    }

    /**
     * The two frame ranges meet at frame 60: the rocket part plays frames 0–60 and the completion
     * part continues from 60 to 117. No sound is configured.
     */
    override fun getAnimationConfig(): AnimationConfig? {
        return AnimationConfig(
            imageAssetsFolder = "scenes/lottieFiles/phone_speed/images", // 图片文件夹
            jsonPath = "scenes/lottieFiles/phone_speed/data.json",      // 动画 JSON 文件
            soundPath = null,
            rocketFrames = FrameRange(0, 60),
            completionFrames = FrameRange(60, 117)
        )
    }

    /**
     * Step IDs are returned in this order, 3 before 2, so callers that iterate the list see step 3
     * first.
     */
    override fun getStepIds(): List<Int> {
       return listOf(
           3,
           2,
       )
    }


    /**
     * The Wi-Fi name falls back to an empty string when no Wi-Fi info is available, so the task
     * data never carries a null SSID. Each step waits one second and always reports success, even
     * the ad-cleaning step that only waits.
     */
    override fun getTaskData(): TaskData {
        val wifiName: String = NetworkMonitor.getInstance().getConnectInfo().getWifiInfo()?.ssid ?:""
        return TaskData(
            "手机加速中...",
            wifiName,
            arrayListOf(
                TaskStep("手机内存加速", task = {
                    SpeedUpManager.getInstance().speedUp(1)
                    delay(1000)
                    true
                }),
                TaskStep("清理广告加速", task = {
                    delay(1000)
                    true
                }),
                TaskStep("正在释放手机空间", task = {
                    SpeedUpManager.getInstance().speedUp(2)
                    delay(1000)
                    true
                })
            )
        )
    }
}
