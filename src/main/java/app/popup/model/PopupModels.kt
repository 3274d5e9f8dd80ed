package app.popup.model

/**
 * A popup scene's info: its icon and texts, its scene code ([type], which the registry finds it by) and the
 * message its result shows.
 */
class PopupInfo(
    val iconResId: Int,
    val taskSteps: String,
    val processesClosed: String,
    val batteryIncrease: String,
    val storageReleased: String,
    val memoryReleased: String,
    val beforeScore: String,
    val afterScore: String,
    val overview: String
) {
    var type: Int = 0
    private var text: String? = null
    var title: String = ""
    var readyTip: String = ""
    var readyDesc: String = ""
    var finishTip: String = ""

    fun setMessage(message: String) {
        text = message
    }

    fun getMessage(): String? = text

    fun setSortOrder(order: Int) {
        type = order
    }
}

/** One scripted step of a scene: [state] is 2 while it runs, 3 once done; [load] runs it. */
class TaskItem(val title: String, private val block: suspend () -> Boolean = { true }) {
    var state: Int = 0

    suspend fun load(): Boolean = block()
}

/** A scene's steps under its title. */
class TaskData(val title: String, val subtitle: String = "", val tasks: List<TaskItem> = emptyList()) {
    val items: List<TaskItem> get() = tasks
}
