package common.livedata

import androidx.lifecycle.MutableLiveData

/** Live data that can be set from any thread. */
class SettableLiveData<T> : MutableLiveData<T>() {
    fun update(value: T) = postValue(value)
}
