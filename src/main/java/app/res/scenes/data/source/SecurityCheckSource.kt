package app.res.scenes.data.source

import app.modules.network.data.model.ConnectInfo
import app.wifi.core.data.model.WifiInfo

/**
 * Where the network data comes from: the nearby networks of the last scan and the current
 * connection.
 */
interface SecurityCheckSource {
    fun getWifiInfoList(): List<WifiInfo>?

    fun getConnectInfo(): ConnectInfo?
}
