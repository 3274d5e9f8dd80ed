package app.res.scenes.data.source.impl

import android.content.Context
import android.net.wifi.WifiManager
import app.context.AppContext
import app.modules.network.data.model.ConnectInfo
import app.res.scenes.data.source.SecurityCheckSource
import app.security.check.SecurityCheckImpl
import app.wifi.core.data.model.WifiInfo

/**
 * Reads Android's WifiManager: the last scan's results (hidden networks without a name left out)
 * and the current connection (null when not on Wi-Fi); its checks (SecurityCheckImpl) scan the
 * connected network.
 */
class SecurityCheck : SecurityCheckImpl(), SecurityCheckSource {
    private val wifiManager: WifiManager
        get() = AppContext.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager

    override fun getWifiInfoList(): List<WifiInfo>? {
        val results = wifiManager.scanResults ?: return null
        return results.filter { !it.SSID.isNullOrEmpty() }
            .map { WifiInfo(it.SSID, it.BSSID, signalPercent(it.level), it.capabilities) }
    }

    /** RSSI to 0-100 as the platform scales it: -100 dBm and weaker is 0, -55 dBm and stronger is 100. */
    fun signalPercent(rssi: Int): Int = ((rssi + 100) * 100 / 45).coerceIn(0, 100)

    override fun getConnectInfo(): ConnectInfo? {
        val info = wifiManager.connectionInfo ?: return null
        if (info.networkId == -1 && info.bssid == null) return null
        return ConnectInfo(info.ssid?.replace("\"", ""), info.bssid)
    }
}
