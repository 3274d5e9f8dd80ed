/*
 * Stops the hotspot before Wi-Fi changes and prepares scan lists for display. setWifiAble runs
 * closeHotSharing on the IO dispatcher, then NetworkUtils.isAllowed, and returns false if either
 * check returns false. sortConnectedDevices sets each device's flags before sorting with
 * ConnectedFirstComparator.
 */
package wifi.data

import android.os.Build
import android.provider.Settings
import com.app.common.util.NetworkUtils
import app.modules.network.data.model.ConnectInfo
import app.wifi.core.data.model.WifiInfo as WifiDevice
import com.app.lib.network.wifi.hotspot.HotSpotManager
import com.app.lib.remote.api.wifi.WifiService
import app.log.Logger
import app.context.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 封装网络操作
 */
class WifiRepository {

    val wifiService = WifiService.create()

    /**
     * 关闭热点
     */
    suspend fun closeHotSharing(): Boolean {
        // A state of 0 returns true at once without stopping anything.
        if (HotSpotManager.manager.state() == 0) {
            // 没有打开热点
            return true
        }
        // Without write-settings permission the method fails before calling stop.
        if (!canWriteSettings()) {
            Logger.d("WifiRepository", "closeHotSharing: NoSystemWritePermission")
            return false
        }
        HotSpotManager.manager.stop()
        // 轮询等待热点关闭，最多 3 秒
        return withTimeoutOrNull(3000) {
            // Polls every 100 ms, so the 3000 ms timeout ends the loop long before 1000 rounds,
            // and a timeout becomes false through the elvis.
            for (i in 0 until 1000) {
                Logger.d("WifiRepository", "setWifiAble: state:${HotSpotManager.manager.state()}")
                if (HotSpotManager.manager.state() == 0) {
                    return@withTimeoutOrNull true
                }
                delay(100)
            }
            false
        } ?: false
    }

    fun sortConnectedDevices(
        connectInfo: ConnectInfo,
        list: List<WifiDevice>,
    ): List<WifiDevice> {
        list.forEach {
            // Flags are written into the caller's objects, matched by equal bssid.
            it.isConnected = it.bssid == connectInfo.bssid
            it.isVendorKnown = NetworkUtils.getVendor(it.bssid) != null
        }
        return list.sortedWith(ConnectedFirstComparator)
    }

    suspend fun setWifiAble(enable: Boolean): Boolean = withContext(Dispatchers.IO) {
        val state = closeHotSharing()
        if (!state) return@withContext false
        if (!NetworkUtils.isAllowed(enable)) return@withContext false
        return@withContext true
    }

    fun canWriteSettings(): Boolean {
        // Below API 23 (M) there is no runtime check, so writing is treated as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(AppContext.getAppContext())
        } else true
    }
}
