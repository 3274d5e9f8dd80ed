package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.work.AliveStateHolder
import app.core.work.WorkScheduler
import app.onlineconfig.OnlineConfig
import java.util.concurrent.TimeUnit

// The background works that WorkScheduler enqueues (its unique names in brackets).

/** Refreshes the online config, which holds the SDK's settings [sdk:upt:ad]. */
open class SdkConfigUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        OnlineConfig.load()
        return Result.success()
    }
}

/** Refreshes the online config [sdk:ol:cfg]. */
class OlCfgUpdateWork(context: Context, params: WorkerParameters) : SdkConfigUpdateWork(context, params)

/** Watches the SDK config: while none is loaded, it enqueues the config update [sdk:dog:ad]. */
class SdkConfigDogWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        if (OnlineConfig.config == null) {
            WorkScheduler.instance.scheduleConfigUpdate(0L)
        }
        return Result.success()
    }
}

/** The MMC update [sdk:mmc]: nothing in the app names what it updates, so it only completes. */
class SdkMMCWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}

/** Marks the app alive [sdk:da:alive]. */
class AliveStWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    /** When an alive work last ran, and which. */
    class State(val tag: String, val time: Long)

    override fun doWork(): Result {
        AliveStateHolder.aliveState = State("sdk:da:alive", System.currentTimeMillis())
        return Result.success()
    }
}

/** Marks the app alive once a day, then enqueues itself for the next day [sdk:app:alive]. */
class AppAliveWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        AliveStateHolder.aliveState = AliveStWork.State("sdk:app:alive", System.currentTimeMillis())
        WorkScheduler.instance.scheduleDailyAlive(TimeUnit.DAYS.toSeconds(1))
        return Result.success()
    }
}
