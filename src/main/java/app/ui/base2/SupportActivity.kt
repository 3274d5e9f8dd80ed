package app.ui.base2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's activities.
 */
abstract class SupportActivity : FragmentActivity() {

    /** Scope on the main thread for work this activity runs in the background; cancelled when it is destroyed. */
    val processBackgroundMain: CoroutineScope
        get() = lifecycleScope
}
