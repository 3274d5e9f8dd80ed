package app.settings.scene

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.main.core.model.SpeedLevel
import app.res.task.TaskData
import com.app.sceneslib.data.LottieConfig
import com.app.sceneslib.data.SceneInfo

/**
 * One scene of the registry: its info (keyed by its id), the scenes it leads to, its animation,
 * guide icon, task steps and the reasons shown for it. A scene without its own info is named after
 * its class.
 */
abstract class SceneItem {
    open val sceneIds: List<Int>
        get() = emptyList()

    open val lottieConfig: LottieConfig?
        get() = null

    open val iconRes: Int
        get() = 0

    open val taskData: TaskData?
        get() = null

    open val sceneInfo: SceneInfo
        get() = SceneInfo(id = javaClass.simpleName.hashCode(), name = javaClass.simpleName)

    open val reasons: List<String>
        get() = emptyList()

    /** Adds the scene's guide view in the given style to [parent]; a scene without one adds nothing. */
    open fun addGuideView(activity: FragmentActivity, parent: ViewGroup, style: SpeedLevel) {}

    /** Adds the scene's result view in the given style to [parent]; a scene without one adds nothing. */
    open fun addResultView(activity: FragmentActivity, parent: ViewGroup, style: SpeedLevel) {}

    /** A scene can run here when it has task steps. */
    open fun isAvailable(context: Context): Boolean = taskData != null
}
