/*
 * Answers every request with a new CleaningViewModel, cast unchecked to the asked type.
 */
package app.cleaning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CleaningViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CleaningViewModel() as T
}
