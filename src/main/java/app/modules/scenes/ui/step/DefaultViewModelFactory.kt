package app.modules.scenes.ui.step

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the step pages' view models through their no-argument constructors. */
class DefaultViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
