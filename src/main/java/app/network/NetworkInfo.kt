package app.network

import android.net.ConnectivityManager
import app.wifi.core.data.model.WifiInfo

/**
 * The network the security scan looks at: the connected Wi-Fi network of the list, or none.
 * type() is its type as the encryption check compares it: TYPE_WIFI for an open (unencrypted)
 * Wi-Fi network, whose traffic goes over the air in the clear; -1 for a secured one or none.
 */
class NetworkInfo(val wifiInfo: WifiInfo?) {
    fun type(): Int = if (wifiInfo != null && !wifiInfo.isEncrypted) ConnectivityManager.TYPE_WIFI else -1
}
