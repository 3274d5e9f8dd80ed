package app.res.task

/** A task: the texts shown while it runs and its steps in order. */
class TaskData(val title: String, val state: String, val steps: List<TaskStep>)
