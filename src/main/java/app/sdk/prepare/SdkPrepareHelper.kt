/*
 * Holds back ad SDK readiness until both the ad config and the online config are loaded, or until
 * a timeout forces it. initSdk saves the consumer, watches both LiveData sources under the
 * activity's lifecycle and starts a timer job. The first checkConfig call to pass delivers true,
 * clears the consumer and cancels the timer. A second initSdk call before that replaces the
 * earlier consumer, which is then never called.
 */
package app.sdk.prepare

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.common.lib.base.state.dislike.DislikeState
import app.common.lib.base.util.permission.PermissionUtil
import app.pool.AppConfig
import app.onlineconfig.OnlineConfig
import app.main.ad.base.AdResponse
import app.lib.ad.callback.AdResultConsumer
import app.main.ad.sdk.manager.AdSdk
import app.main.ad.sdk.manager.data.config.AdConfigData
import app.process.util.AdLogger
import app.main.core.config.ConfigTimer

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SdkPrepareHelper {
    var initJob: Job? = null
    var pendingConsumer: AdResultConsumer<Boolean>? = null

    fun isInit(): Boolean {
        if (AdSdk.instance.adConfigLiveData.value == null) {
            AdLogger.logger.log("SdkPrepareHelper", "isInit: adConfigLiveData is null")
            return false
        }

        val onlineCfgDate = OnlineConfig.onlineCfgLiveData.value
        // A null or negative online config value counts as not ready.
        if (onlineCfgDate == null || onlineCfgDate < 0) {
            AdLogger.logger.log("SdkPrepareHelper", "isInit: onlineCfgDate[$onlineCfgDate] < 0")
            return false
        }

        return true
    }

    /**
     * With permission granted, a stored check time of 0 gives 10000 ms and any value of 1000 or
     * more gives 3000 ms. Without permission, the check is forced at once.
     */
    fun getInitTimeout(): Long {
        return when {
            !PermissionUtil.isGranted(DislikeState.instance.getState()) -> 0
            ConfigTimer.instance.getCheckTime() < 1000 -> 10000
            else -> 3000
        }
    }

    private fun checkConfig(type: String, force: Boolean = false): Boolean {
        AdLogger.logger.log("SdkPrepareHelper", "checkConfig: type:$type force:$force")
        if (!force && !isInit()) {
            return false
        }

        AdLogger.logger.log("SdkPrepareHelper", "checkConfig out:")
        ConfigTimer.instance.setCheckTime(System.currentTimeMillis())
        // Clearing the consumer and cancelling the job mean that later observer callbacks or a
        // late timer notify nobody.
        pendingConsumer?.accept(true)
        pendingConsumer = null
        initJob?.cancel()
        initJob = null
        return true
    }

    fun initSdk(activity: FragmentActivity, consumer: AdResultConsumer<Boolean>) {
        pendingConsumer = consumer

        if (checkConfig("initSdk")) {
            return
        }

        val owner = activity
        // LiveData rejects one observer bound to two owners, so removing the singleton observers
        // first lets a later call rebind them to a new activity.
        AdSdk.instance.adConfigLiveData.removeObserver(AdCfgObserver)
        OnlineConfig.onlineCfgLiveData.removeObserver(OnlineCfgObserver)
        AdSdk.instance.adConfigLiveData.observe(owner, AdCfgObserver)
        OnlineConfig.onlineCfgLiveData.observe(owner, OnlineCfgObserver)
        initJob = owner.lifecycleScope.launch {
            // Once the timeout has passed, the config check is forced.
            val timeout = getInitTimeout()
            AdLogger.logger.log("SdkPrepareHelper", "initSdk: timeout:$timeout")
            delay(timeout)
            checkConfig("timeout", true)
        }

        AppConfig.initApp()
    }

    object AdCfgObserver : Observer<AdResponse<AdConfigData>?> {
        override fun onChanged(value: AdResponse<AdConfigData>?) {
            // Null responses are ignored.
            if (value != null) {
                checkConfig("adCfg")
            }
        }
    }

    object OnlineCfgObserver : Observer<Long?> {
        override fun onChanged(value: Long?) {
            checkConfig("onlineCfg")
        }
    }
}
