/*
 * Delegates StateFlow to a MutableStateFlow, so readers collect or read value and writes go
 * through update.
 */
package app.arch.state

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A state that its owner updates and others read or collect. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableState<T> private constructor(private val flow: MutableStateFlow<T>) : StateFlow<T> by flow {

    fun update(value: T) {
        // Setting a value equal to the current one emits nothing, because StateFlow compares
        // values by equals.
        flow.value = value
    }

    companion object {
        @JvmStatic
        fun <T> create(initial: T): MutableState<T> = MutableState(MutableStateFlow(initial))
    }
}
