/*
 * Runs a guide's show callback in a coroutine of the caller's scope, first waiting for the target
 * view's next layout if it has not been laid out yet.
 */
package app.main.task.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Shows a guide over a view once the view is laid out, unless the scope ends first. */
class ViewGuideHelper private constructor() {
    fun show(scope: CoroutineScope, targetView: View, show: () -> Unit) {
        scope.launch {
            // A laid-out view shows at once. Otherwise the listener removes itself on the first
            // layout pass and resumes only while the coroutine is active, so a cancelled scope
            // never reaches show.
            if (!targetView.isLaidOut) suspendCancellableCoroutine { done ->
                targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                        v.removeOnLayoutChangeListener(this)
                        if (done.isActive) done.resume(Unit)
                    }
                })
            }
            show()
        }
    }

    companion object {
        @JvmStatic
        val instance = ViewGuideHelper()
    }
}
