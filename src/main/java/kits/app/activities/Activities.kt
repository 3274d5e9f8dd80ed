/*
 * Turns off or on whether each task of this app shows in the recents screen, getting the task list
 * from ActivityManager. The conditional variant clears the flag only when
 * RecentsCondition.keepExcluded() returns false.
 */
package kits.app.activities

import android.app.ActivityManager
import android.content.Context
import app.ui.base2.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BaseActivity.setExcludeFromRecents(
    excludeFromRecents: Boolean,
    useTimerMode: Boolean = true
) {
    // With useTimerMode true, which is the default, the update runs in a GlobalScope coroutine and
    // the function returns before the tasks change.
    if (useTimerMode) {
        // Updates the app tasks from a background coroutine.
        GlobalScope.launch {
            val tasks = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.appTasks
            tasks?.forEach {
                it.setExcludeFromRecents(excludeFromRecents)
            }
        }
        return
    }
    val tasks = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.appTasks
    tasks?.forEach {
        it.setExcludeFromRecents(excludeFromRecents)
    }
}

fun BaseActivity.unsetExcludeFromRecentsWithCondition() {
    if (!RecentsCondition.keepExcluded()) {
        setExcludeFromRecents(false)
    }
}
