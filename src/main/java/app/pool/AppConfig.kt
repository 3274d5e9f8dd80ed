package app.pool

import app.onlineconfig.OnlineConfig
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The app's remote configuration as the start needs it.
 */
object AppConfig {
    /** Emits the online config (its JSON) when it arrives; a later subscriber gets the last one at once. */
    val configEvents: BehaviorSubject<String> = BehaviorSubject.create()

    /** Starts loading the app's online config (see [OnlineConfig.load]). */
    fun initApp() {
        OnlineConfig.load()
    }
}
