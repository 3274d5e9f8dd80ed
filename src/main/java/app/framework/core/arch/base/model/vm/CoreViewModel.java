package app.framework.core.arch.base.model.vm;

import androidx.lifecycle.ViewModel;

/**
 * Root of the app's view models.
 */
public abstract class CoreViewModel extends ViewModel {
}
