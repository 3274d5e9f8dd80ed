package app.res.task

/** One named step of a task; [action] answers whether the task goes on. */
class TaskStep(val name: String, val action: suspend () -> Boolean)
