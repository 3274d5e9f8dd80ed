/*
 * Holds app-wide network and Wi-Fi state in one lazily created instance and exposes it through
 * observable handlers. Construction starts asynchronous loads of connection info and the Wi-Fi
 * list on a main-thread coroutine scope. Callers push Wi-Fi and network state changes, and connect
 * or disconnect events trigger a connection-info reload.
 */
package oOooo0.ooooOo0O.oOooo0.network

import app.res.scenes.data.source.SecurityCheckSource
import app.res.scenes.data.source.impl.SecurityCheck
import app.res.scenes.livedata.CardHandler
import androidx.lifecycle.LiveData
import app.core.common.net.wifi.WifiStateType as WifiState
import app.modules.network.data.model.ConnectInfo
import app.wifi.core.data.model.WifiInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkData private constructor() {
    companion object {
        /**
         * The lazy delegate creates the single instance on first access to either property, and
         * instance simply returns it.
         */
        val defaultInstance: NetworkData by lazy { NetworkData() }

        val instance: NetworkData get() = defaultInstance
    }

    val dataSource: SecurityCheckSource by lazy { SecurityCheck() }
    val wifiManager: CoroutineScope by lazy { MainScope() }

    /**
     * 联网状态
     */
    val _connectInfo = CardHandler<ConnectInfo>()
    val connectInfo: LiveData<ConnectInfo> get() = _connectInfo

    /**
     * wifi状态
     */
    val _wifiState = CardHandler<WifiState>()

    /**
     * wifi列表
     */
    val _wifiInfoList = CardHandler<List<WifiInfo>>()
    val wifiInfoList: LiveData<List<WifiInfo>> get() = _wifiInfoList

    /**
     * 网络状态
     */
    val _networkState = CardHandler<NetworkStateEvent>()

    // 必须在以上属性初始化之后执行
    init {
        // Initializers and init blocks run in declaration order, so starting the loads any earlier
        // would reach handlers that are not yet assigned.
        init()
    }

    /**
     * 已连接的wifi
     */
    fun findConnectedWifi(): WifiInfo? {
        // Returns the first connected entry, or null both when the list has not loaded yet and
        // when no entry is connected.
        _wifiInfoList.getValue()?.forEach {
            if (it.isConnected()) {
                return it
            }
        }
        return null
    }

    fun init() {
        loadConnectInfo()
        loadWifiInfoList()
    }

    /**
     * 加载wifiInfo
     */
    fun loadWifiInfoList() {
        wifiManager.launch {
            val list = dataSource.getWifiInfoList()
            // A null result posts nothing, so the previously posted list stays in place.
            if (list != null) {
                _wifiInfoList.postValue(list)
            }
        }
    }

    /**
     * 更新wifi状态
     */
    fun updateWifiState(wifiState: WifiState) {
        _wifiState.postValue(wifiState)
    }

    /**
     * 联网状态
     */
    fun postNetworkState(networkState: NetworkState, isRetry: Boolean, code: Int = 0, errorMsg: String = "") {
        // The reload runs asynchronously, so observers may see this event before the refreshed
        // ConnectInfo arrives.
        if (networkState == NetworkState.CONNECTED || networkState == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        _networkState.postValue(NetworkStateEvent(networkState, isRetry, code, errorMsg))
    }
    
    /**
     * 加载ConnectInfo
     */
    fun loadConnectInfo() {
        wifiManager.launch {
            val info = dataSource.getConnectInfo()
            _connectInfo.postValue(info)
        }
    }
}
