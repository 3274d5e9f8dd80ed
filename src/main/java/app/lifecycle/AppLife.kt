/*
 * Forwards activity create, resume and pause events to ManagerHub and runs a ResumeTask after each
 * resume. When an activity is destroyed and AppConfig.current().count() reports zero, it runs a
 * nested Runnable that preloads the main targets on a background coroutine, gated by a throttle,
 * and logs how long the load took.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.Logger
import app.loader.Preloader
import app.onlineconfig.ResumeTask
import app.pool.AppConfig
import app.ui.base2.Targets
import app.util.Throttle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.lifecycle.ManagerHub

class AppLife : Application.ActivityLifecycleCallbacks {
    val resumeTask = ResumeTask()
    val backgroundTask = LD()

    override fun onActivityPaused(activity: Activity) {
        ManagerHub.dispatchActivityPause(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // This is checked on every destroy, so the preload is tried whenever the count is zero at
        // that moment, not just once.
        if (AppConfig.current().count() == 0) {
            backgroundTask.run()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, args: Bundle?) {
        ManagerHub.dispatchActivityCreate(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        ManagerHub.dispatchActivityResume(activity)
        // This runs after the hub dispatch, so the hub sees the resume before the task runs.
        runResumeTask()
    }

    fun runResumeTask() {
        resumeTask.run()
    }

    class LD : Runnable {
        val throttle = Throttle()

        override fun run() {
            // Passes a 60-second window to the throttle; a -1 result returns before any coroutine
            // is launched.
            if (throttle.acquire(60_000L) == -1L) return
            // Preload the main targets off the main thread and log the time taken.
            GlobalScope.launch(Dispatchers.Default) {
                val begin = System.currentTimeMillis()
                Preloader().load(Targets.main(), null)
                val cost = System.currentTimeMillis() - begin
                Logger.tag("timeUsage").d("[ld] cost: $cost ms")
            }
        }
    }
}
