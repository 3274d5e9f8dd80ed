package app.wifi.model.factory

import android.content.Context
import android.net.wifi.WifiManager
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.wifi.connect.model.ConnectingItem
import app.modules.wifi.core.connect.WifiConnector
import app.wifi.core.data.model.WifiInfo
import kotlinx.coroutines.launch
import oOooo0.ooooOo0O.oOooo0.network.NetworkState
import oOooo0.ooooOo0O.oOooo0.network.NetworkStateEvent
import wifi.data.WifiRepository

/**
 * The connecting dialog's state: the network, the steps shown so far and whether the attempt has
 * ended. Wi-Fi is switched on first when it is off (the repository closes the hotspot for that).
 */
class DialogViewModel(private val repository: WifiRepository) : ViewModel() {
    val wifiInfo = ObservableField<WifiInfo>()
    val steps = MutableLiveData<List<ConnectingItem>>(emptyList())
    val finished = MutableLiveData<Boolean>(false)

    fun connect(context: Context, password: String?) {
        val info = wifiInfo.get() ?: return
        val appContext = context.applicationContext
        viewModelScope.launch {
            val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!wifiManager.isWifiEnabled) {
                addStep("开启WiFi")
                if (!repository.setWifiAble(true)) {
                    addStep("连接失败")
                    finished.value = true
                    return@launch
                }
            }
            addStep("正在连接 ${info.ssid}")
            WifiConnector.connect(appContext, info, password)
        }
    }

    /** The outcome of the attempt, as NetworkData posts it. */
    fun onNetworkState(event: NetworkStateEvent) {
        if (finished.value == true) return
        addStep(if (event.networkState == NetworkState.CONNECTED) "已连接" else "连接失败")
        finished.value = true
    }

    private fun addStep(title: String) {
        steps.value = steps.value.orEmpty() + ConnectingItem(title)
    }
}
