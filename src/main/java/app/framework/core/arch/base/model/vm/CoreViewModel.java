package app.framework.core.arch.base.model.vm;

import androidx.lifecycle.ViewModel;

/**
 * The view model core under the app's view models (their coroutines run in viewModelScope).
 */
public abstract class CoreViewModel extends ViewModel {
}
