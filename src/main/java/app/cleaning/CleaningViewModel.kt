package app.cleaning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.settings.junk.JunkCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Runs the junk clean behind the cleaning page: it scans and deletes as soon as the model is made. */
class CleaningViewModel : ViewModel() {

    val uiState = CleaningUiState()

    private val clean = viewModelScope.async(Dispatchers.IO) {
        runCatching {
            val cleaner = JunkCleaner.instance
            cleaner.clean(cleaner.scan(AppContext.getAppContext())) { uiState.cleanedSize += it.size }
        }.isSuccess
    }

    /** Waits for the clean; true when it ran through. */
    suspend fun awaitCleanDone(): Boolean = clean.await()
}
