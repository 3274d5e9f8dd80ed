package app.pool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's run-time switches, set from the remote config.
 */
object AppConfig {
    /** 审核模式: while on, the content tabs (news, video) are withheld. */
    @Volatile
    var isAuditMode: Boolean = false

    /** The HFP switch: while on, the feed tabs of the content pool are withheld. */
    @JvmField
    val hfp = Hfp()

    class Hfp {
        @Volatile
        var isHfp: Boolean = false
    }

    private val activities = ActivityCount()

    /** The app's live activities, counted from their creation to their destruction. */
    fun current(): ActivityCount = activities

    class ActivityCount : Application.ActivityLifecycleCallbacks {
        @Volatile
        private var live = 0

        fun count(): Int = live

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            live++
        }

        override fun onActivityDestroyed(activity: Activity) {
            live--
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
