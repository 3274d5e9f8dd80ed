package com.dn.vi.app.base.app.step

import android.app.Activity
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step to [runner] that calls [block] and waits until the block resumes its continuation
 * (only the first resume counts). Once [activity] is finishing or destroyed the step answers
 * `false` without calling the block, which aborts the run.
 */
fun suspendStep(activity: Activity, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep(object : StepRunner.Step() {
        override suspend fun execute(): Any {
            if (activity.isFinishing || activity.isDestroyed) {
                return false
            }
            return suspendCoroutine<Boolean> { cont -> block(StepRunner.OnceContinuation(cont)) }
        }
    })
}
