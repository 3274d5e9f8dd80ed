/*
 * Runs a signal boost check while showing a rising progress value. startCheck starts the
 * percentage counter, waits for the repository check, then reports true to the ad result consumer.
 * Each job is kept in a field, so calling either start method again cancels the running job first,
 * and onCleared cancels both.
 */
package app.scenes.signalboost

import androidx.lifecycle.MutableLiveData
import app.lib.ad.callback.AdResultConsumer
import app.modules.scenes.data.SceneRepository
import app.ui.ktx.launch
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SignalBoostViewModel(private val repository: SceneRepository) : BaseViewModel() {
    private var checkJob: Job? = null
    private var percentJob: Job? = null

    val mPercentLiveData = MutableLiveData<Float>()

    override fun onCleared() {
        super.onCleared()
        checkJob?.cancel()
        percentJob?.cancel()
    }

    fun startPercent() {
        percentJob?.cancel()
        percentJob = launch {
            delay(50)
            // Raise the percentage by 5 every 50 ms, never going past 99
            while (true) {
                // The count resumes from the current value, not from zero, so a second
                // startPercent picks up where the last one stopped.
                var temp = mPercentLiveData.value ?: 0f
                if (temp <= 99f) {
                    temp += 5f
                }
                // From 95, the step gives 100, which is clamped to 99. At 99, the step gives 104,
                // which is clamped again, so the value keeps being set to 99 every 50 ms until the
                // job is cancelled.
                mPercentLiveData.value = if (temp >= 99) 99f else temp
                delay(50)
            }
        }
    }

    fun startCheck(consumer: AdResultConsumer<Boolean>) {
        checkJob?.cancel()
        checkJob = launch {
            // Progress starts before the check is awaited, so it moves while repository.check
            // runs. consumer.accept is reached only if check returns normally.
            startPercent()
            repository.check()
            consumer.accept(true)
        }
    }
}
