package com.app.core.base.proxy

import app.base.core.common.AppEnv
import io.reactivex.rxjava3.core.Single

/** The app's boot time: when it first started on this device, kept in its preferences. */
object AppProxy {
    @JvmStatic
    fun getBootTime(): Single<Long> = Single.fromCallable {
        val prefs = AppEnv.context.getSharedPreferences("app_proxy", 0)
        prefs.getLong("boot_time", 0L).takeIf { it > 0 }
            ?: System.currentTimeMillis().also { prefs.edit().putLong("boot_time", it).apply() }
    }
}
