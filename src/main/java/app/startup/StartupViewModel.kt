/*
 * Gates startup by waiting for the agree config, with a timeout fallback, and by showing the
 * splash ad. loadAgreeConfig sends a waiting event, times the wait with a Stopwatch and passes on
 * to loadAgreeConfigWithTimeout. That method races a coroutine delay against the first
 * AppConfig.configEvents item, with a shared BooleanRef deciding which side reports. showSplashAd
 * passes only ERROR and CLOSE ad results to its consumer, both as true.
 */
package app.startup

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.base.kit.common.core.mvvm.viewmodel.BaseAndroidViewModel
import app.log.Logger
import app.lib.ad.callback.AdResultConsumer
import app.lib.ad.dialog.api.AdManagerHolder
import app.lib.ad.dialog.api.result.AdDialogResult
import app.lib.ad.dialog.api.result.model.AdDialogAction
import app.lib.ad.dialog.api.result.model.AdDialogPayload
import app.pool.AppConfig
import app.pool.EventDispatcher
import app.pool.common.core.time.DurationFormatter
import com.common.lib.util.Stopwatch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Consumer

class StartupViewModel : BaseAndroidViewModel() {

    /**
     * The consumer gets true exactly once. Example with 1500: config at 800 ms cancels the timer
     * and reports; config at 2000 ms finds the flag already set by the timer at 1500 ms and stays
     * silent.
     */
    fun loadAgreeConfigWithTimeout(
        timeout: Long = 1500,
        consumer: AdResultConsumer<Boolean>
    ) {
        logger.debug("postLoadAgreeConfig: start timeout:$timeout")
        val timedOut = Ref.BooleanRef()
        val job = viewModelScope.launch {
           // delay is cancellable, so job.cancel during the wait ends the coroutine before the
           // flag is set or the consumer runs.
           delay(timeout)
            timedOut.element = true
            logger.debug("postLoadAgreeConfig: 已超时")
           consumer.accept(true)
        }
        // 配置返回时取消超时任务，未超时才回调
        AppConfig.configEvents.firstElement().subscribe(JobCompletionCallback(job, timedOut, consumer))
    }

    // 显示启动广告
    fun showSplashAd(activity: androidx.fragment.app.FragmentActivity, consumer: AdResultConsumer<Boolean>) {
        AdManagerHolder.getInstance().showAd("splash", activity, activity, object : AdResultConsumer<AdDialogResult<AdDialogPayload>> {
            override fun accept(adResult: AdDialogResult<AdDialogPayload>) {
                logger.debug("showSplashAd: adResult:$adResult")
                // Any other action leaves the consumer uncalled, so startup waits until the ad
                // closes or fails.
                when (adResult.action) {
                    AdDialogAction.ERROR -> {
                        consumer.accept(true)
                    }
                    AdDialogAction.CLOSE -> {
                        consumer.accept(true)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun loadAgreeConfig(consumer: AdResultConsumer<Boolean>) {
        EventDispatcher.dispatch("app_waiting_configuration")
        val stopwatch = Stopwatch()
        stopwatch.start()
        // The default 1500 ms timeout applies.
        loadAgreeConfigWithTimeout(consumer = object :
            AdResultConsumer<Boolean> {
            override fun accept(result: Boolean) {
                stopwatch.stop()
                // Elapsed time covers the whole wait, whether config or the timeout ended it.
                val elapsed = stopwatch.elapsed()
                EventDispatcher.dispatchWithParams(
                    "app_configuration_complete",
                    bundleOf("duration" to DurationFormatter.format(elapsed))
                )
                logger.debug("loadAgreeConfig: waitCost:$elapsed")
                consumer.accept(result)
            }
        })
    }

    /**
     * As a getter, each access calls Logger.scoped again instead of caching one logger.
     */
    val logger: Logger.Tagged
        get() = Logger.scoped("startup")

    /**
     * Runs on the first config event. Cancelling first stops a pending timer, and the flag check
     * suppresses a second callback when the timer has already fired.
     */
    private class JobCompletionCallback(private val job: Job, private val timedOut: Ref.BooleanRef, private val consumer: AdResultConsumer<Boolean>) : Consumer<String> {
        override fun accept(s: String) {
            job.cancel()
            if (!timedOut.element) {
                consumer.accept(true)
            }
        }

    }
}
