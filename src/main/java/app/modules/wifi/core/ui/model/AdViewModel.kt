package app.modules.wifi.core.ui.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.modules.common.util.WifiSettingUtils
import kotlinx.coroutines.launch
import app.core.common.net.wifi.WifiStateType
import app.modules.network.data.model.ConnectInfo
import app.ui.mvvm.BaseViewModel
import app.wifi.core.data.model.WifiInfo
import oOooo0.ooooOo0O.oOooo0.network.NetworkData
import wifi.data.WifiRepository

/**
 * The Wi-Fi list page's state: the rows to show (the scanned networks, connected first, or one
 * state row saying why there are none), the pull-to-refresh flag and the back signal.
 */
class AdViewModel(private val repository: WifiRepository) : BaseViewModel() {
    val wifiList = MutableLiveData<List<Any>>()
    val refreshing = MutableLiveData<Boolean>()

    /** Setting it closes the page (the binding fragment finishes its activity on loadingState). */
    val backEvent: MutableLiveData<Boolean> get() = getLoadingState()

    private val context: Context get() = AppContext.getAppContext()
    private val wifiManager: WifiManager get() = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The page's ad slot stays empty until the ad layer comes. */
    fun loadAd(activity: Activity, adId: String, container: ViewGroup) {
    }

    fun updateWifiInfoList(connectInfo: ConnectInfo?, list: List<WifiInfo>?) {
        if (list.isNullOrEmpty()) {
            wifiList.value = listOf(emptyState())
            return
        }
        wifiList.value = repository.sortConnectedDevices(connectInfo ?: ConnectInfo(null, null), list)
    }

    /** Why the scan found nothing: Wi-Fi off, no location permission, location off, or no network around. */
    fun emptyState(): WifiStateType = when {
        !wifiManager.isWifiEnabled -> WifiStateType.TYPE_WIFI_DISABLED
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
            WifiStateType.TYPE_LOCATION_PERMISSION
        !LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager) ->
            WifiStateType.TYPE_LOCATION_DISABLE
        else -> WifiStateType.TYPE_SCAN_EMPTY
    }

    fun refreshWifiInfo() {
        refreshing.value = true
        wifiManager.startScan()
        NetworkData.instance.loadConnectInfo()
        NetworkData.instance.loadWifiInfoList()
    }

    /**
     * Switches Wi-Fi on or off through the repository, which turns the hotspot off first; where
     * that is refused (no permission to write system settings, or the system's refusal), the
     * system's Wi-Fi settings open instead.
     */
    fun switchWifi(enable: Boolean) {
        viewModelScope.launch {
            if (repository.setWifiAble(enable)) {
                refreshWifiInfo()
            } else {
                WifiSettingUtils.openWifiSetting(true)
            }
        }
    }

    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
    }
}
