package kits.app.activities

/**
 * Whether the app's tasks are to stay out of Recents: while [keep] is set,
 * unsetExcludeFromRecentsWithCondition leaves them excluded.
 */
object RecentsCondition {
    @Volatile
    var keep = false

    fun keepExcluded(): Boolean = keep
}
