package app.remote

import android.content.Context
import app.base.core.common.AppEnv
import io.reactivex.rxjava3.core.Single

/** The app's stored counters and values by key (the lock-screen, battery and charging show counts among them). */
class ConfigRepository private constructor() {
    private val prefs get() = AppEnv.context.getSharedPreferences("config_repository", Context.MODE_PRIVATE)

    /** Emits the value under [key] as text, empty when none is stored. */
    fun fetchAsync(key: String): Single<String> = Single.fromCallable { prefs.all[key]?.toString() ?: "" }

    /** Emits the value under [key], or [default] when none of its type is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> fetchAsStandard(key: String, default: T): Single<T> =
        Single.fromCallable { prefs.all[key]?.takeIf { default.javaClass.isInstance(it) } as T? ?: default }

    companion object {
        @JvmStatic
        val instance by lazy { ConfigRepository() }
    }
}
