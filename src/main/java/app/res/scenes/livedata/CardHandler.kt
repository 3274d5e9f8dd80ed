package app.res.scenes.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Live value that data holders post to from any thread; observers see the latest one.
 */
class CardHandler<T> : MutableLiveData<T>()
