package app.pool

import app.onlineconfig.OnlineConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's remote configuration as the start needs it.
 */
object AppConfig {
    private val arrivals = PublishSubject.create<String>()

    /**
     * Emits the online config's date when the config arrives; a subscriber after that gets it at once.
     */
    val configEvents: Observable<String>
        get() = Observable.defer { OnlineConfig.config?.let { Observable.just(it.date.toString()) } ?: arrivals }

    /** Called by [OnlineConfig] when the config has arrived. */
    fun onConfigArrived(date: Long) {
        arrivals.onNext(date.toString())
    }

    /** Starts loading the app's online config (see [OnlineConfig.load]). */
    fun initApp() {
        OnlineConfig.load()
    }
}
