package com.dn.vi.app.base.helper

import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs added steps one after another: each step is awaited before the next starts. A step whose
 * result is `false` aborts the run: the remaining steps are skipped and the abort action runs.
 */
class StepRunner {

    /** One step of the run; its result `false` aborts the runner, any other result goes on. */
    abstract class Step {
        abstract suspend fun execute(): Any
    }

    /** Passes on only the first resume of [cont]; later ones are dropped. */
    class OnceContinuation<T>(private val cont: Continuation<T>) : Continuation<T> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = cont.context

        override fun resumeWith(result: Result<T>) {
            if (resumed.compareAndSet(false, true)) {
                cont.resumeWith(result)
            }
        }
    }

    private val steps = ArrayList<Step>()
    private var onAbort: Runnable? = null
    private var onFinish: Runnable? = null

    private var stepTimeout: Long = 0

    /** Longest wait for one step in ms; a step that takes longer counts as `false`. 0 waits without limit. */
    fun getStepTimeout(): Long = stepTimeout

    fun setStepTimeout(timeout: Long) {
        stepTimeout = timeout
    }

    fun setOnAbort(action: Runnable) {
        onAbort = action
    }

    /** Runs after the last step when no step aborted the run. */
    fun setOnFinish(action: Runnable) {
        onFinish = action
    }

    fun addStep(step: Step) {
        steps.add(step)
    }

    fun addStep(block: suspend () -> Any) = addStep(object : Step() {
        override suspend fun execute(): Any = block()
    })

    /** Runs the steps in the order they were added; returns false if one of them aborted the run. */
    suspend fun runSteps(): Boolean {
        for (step in steps) {
            val timeout = stepTimeout
            val result = if (timeout > 0) withTimeoutOrNull(timeout) { step.execute() } ?: false else step.execute()
            if (result == false) {
                onAbort?.run()
                return false
            }
        }
        onFinish?.run()
        return true
    }

    companion object {
        /** A new runner for one start process. */
        @JvmStatic
        fun startProcess(): StepRunner = StepRunner()
    }
}
