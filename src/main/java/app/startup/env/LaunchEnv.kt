/*
 * Holds launch-time state in a single object: keys from StringDecoder, a launch counter, and an
 * EnvStore created on first use. The suspend functions delegate to that store or, for the home
 * delay, compare the time since boot with an online config value. Missing config and errors both
 * count as passed.
 */
package app.startup.env

import app.common.lib.base.state.dislike.DislikeState
import app.onlineconfig.OnlineConfig
import com.app.core.base.proxy.AppProxy
import com.app.core.feature.power.PowerPlugin
import com.app.core.feature.store.EnvStore
import com.app.core.feature.store.EnvStore.Listener
import app.strings.decode.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

object LaunchEnv {
    val dailyKey = StringDecoder.dailyKeyString()
    val homeKey = StringDecoder.homeKeyString()
    val bootKey = StringDecoder.bootKeyString()
    val firstKey = StringDecoder.firstKeyString()
    /**
     * Created on first access. It reads settings at that moment, and settings fetches from
     * PowerPlugin on each read.
     */
    private val lazyEnv by lazy {
        EnvStore(DislikeState(), Listener(), settings)
    }
    val settings get() = PowerPlugin.getSettings()
    private val envStore: EnvStore get() = lazyEnv
    var launchCount = 0
    suspend fun saveLaunchFlag(flag: Boolean) {
        envStore.saveLaunchFlag(flag)
    }
    suspend fun readDailyFlag() = envStore.checkDailyLimit(false)
    /**
     * Returns the inverse of the store's daily flag.
     */
    suspend fun isDailyLimited() = !envStore.getDailyFlag()
    suspend fun isHomeDelayPassed(): Boolean {
        val config = OnlineConfig.getConfigOrDefault()
        val configBootTime = config?.adEventHub?.bootTime ?: -1L
        // A missing or non-positive bootTime means no delay applies.
        if (configBootTime <= 0) {
            settings.log(StringDecoder.noBootTimeLog())
            return true
        }
        // Passed once the seconds since boot exceed the configured delay
        return AppProxy.getBootTime().map {
            val now = System.currentTimeMillis()
            // abs makes the result independent of argument order. Example: with a 45000 ms
            // difference, the value is 45 seconds, which passes a configured 30.
            val differSeconds = abs(now - it) / 1000
            (differSeconds > configBootTime).apply {
                if (!this) {
                    settings.log("${StringDecoder.bootDelayLog()} [$configBootTime -> $differSeconds]")
                }
            }
        }.onErrorReturnItem(true).await()
     }
}
