package app.base.kit.common.core.mvvm.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models.
 */
abstract class BaseAndroidViewModel : ViewModel()
