package com.app.lib.network.wifi.hotspot

import android.content.Context
import android.net.wifi.WifiManager
import app.context.AppContext

/**
 * The device's Wi-Fi hotspot, through WifiManager's hidden hotspot calls: state() is 0 while it is
 * off, 1 while it is on.
 */
class HotSpotManager {
    private val wifiManager: WifiManager
        get() = AppContext.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun state(): Int = try {
        if (WifiManager::class.java.getMethod("isWifiApEnabled").invoke(wifiManager) == true) 1 else 0
    } catch (e: Exception) {
        0
    }

    fun stop() {
        try {
            WifiManager::class.java.getMethod("stopSoftAp").invoke(wifiManager)
        } catch (e: Exception) {
        }
    }

    companion object {
        val manager: HotSpotManager by lazy { HotSpotManager() }
    }
}
