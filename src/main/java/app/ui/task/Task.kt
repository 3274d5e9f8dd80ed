package app.ui.task

import app.log.Logger

/**
 * A piece of work whose failure is logged instead of thrown: [run] calls [unsafeRun].
 */
abstract class Task : Runnable {
    abstract fun unsafeRun()

    override fun run() {
        try {
            unsafeRun()
        } catch (e: Exception) {
            Logger.e("Task", "task failed: $e")
        }
    }
}
