package ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** The view model of a ui.base fragment: the UI events it posts, and work in its scope. */
open class ViewModelKt : ViewModel() {
    protected val eventData = MutableLiveData<UiEvent>()

    val events: LiveData<UiEvent>
        get() = eventData

    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)
}
