package app.main.task.queue.core

import android.os.Handler
import android.os.Looper
import app.main.task.priority.PriorityTask
import java.util.PriorityQueue

/**
 * Runs queued tasks on the main thread, the highest priority first: tasks enqueued in one pass are ordered by
 * priority, and a task that isn't handled hands its turn to the next.
 */
class TaskQueue private constructor() {
    private val tasks = PriorityQueue<PriorityTask>(compareByDescending { it.priority })
    private val handler = Handler(Looper.getMainLooper())

    fun enqueue(task: PriorityTask) {
        tasks.add(task)
        handler.post {
            while (tasks.poll()?.run() == false) Unit
        }
    }

    companion object {
        @JvmStatic
        val instance = TaskQueue()
    }
}
