package app.ui.base2.step

import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step that waits until [fragment] is resumed, then hands [block] the continuation that ends the step
 * with its result.
 */
fun resumedContStep(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep {
        fragment.withResumed { }
        suspendCoroutine<Boolean> { block(it) }
    }
}
