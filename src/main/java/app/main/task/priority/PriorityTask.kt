package app.main.task.priority

/** A queued task of a priority (the higher runs first); it answers whether it was handled. */
class PriorityTask(val priority: Int, private val task: () -> Boolean) {
    fun run(): Boolean = task()
}
