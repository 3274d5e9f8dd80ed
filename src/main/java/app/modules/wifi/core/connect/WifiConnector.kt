/*
 * Starts a connection to a scanned Wi-Fi network and reports how it ends through NetworkData. The
 * activity overload picks the dialog: a password prompt for a secured network, or the connecting
 * dialog with a null password for an open one; nothing happens for the network already connected.
 * The context overload first adds and enables a WifiConfiguration and, when that succeeds, waits
 * for system broadcasts in watchOutcome. Only when the add is refused does it fall back, on
 * Android 10 and later, to a network request built from a WifiNetworkSpecifier.
 */
package app.modules.wifi.core.connect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.wifi.core.data.model.WifiInfo
import app.wifi.ui.connect.dialog.ConnectingDialog
import app.wifi.ui.connect.dialog.InputPasswordDialog
import oOooo0.ooooOo0O.oOooo0.network.NetworkData
import oOooo0.ooooOo0O.oOooo0.network.NetworkState

/**
 * Connects to a network of the list: a secured one asks for its password first, an open one
 * connects at once; the connecting dialog shows the attempt.
 */
object WifiConnector {

    fun connect(activity: FragmentActivity, wifiInfo: WifiInfo) {
        if (wifiInfo.isConnected) return
        if (wifiInfo.isEncrypted) {
            InputPasswordDialog.newInstance(wifiInfo).show(activity.supportFragmentManager, "InputPasswordDialog")
        } else {
            ConnectingDialog.newInstance(wifiInfo, null).show(activity.supportFragmentManager, "ConnectingDialog")
        }
    }

    /**
     * Adds the network to WifiManager and switches to it. Android 10+ refuses that to apps that
     * target it; then the system is asked for the network through a WifiNetworkSpecifier, and the
     * outcome is posted to NetworkData. After WifiManager switched, the system's broadcasts tell the
     * outcome: the network connected, or the supplicant failed to authenticate (a wrong password).
     */
    fun connect(context: Context, wifiInfo: WifiInfo, password: String?) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val config = WifiConfiguration()
        // WifiConfiguration expects a plain network name wrapped in double quotes; the same holds
        // for a passphrase in preSharedKey.
        config.SSID = "\"${wifiInfo.ssid}\""
        if (password == null) {
            // No password means an open network, so only the NONE key management is allowed.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        } else {
            config.preSharedKey = "\"$password\""
        }
        // addNetwork returns -1 when the system refuses the configuration, which selects the
        // specifier path below.
        val networkId = wifiManager.addNetwork(config)
        if (networkId != -1) {
            // The true argument makes the system prefer this network over the others, so it
            // switches to it.
            if (wifiManager.enableNetwork(networkId, true)) {
                watchOutcome(context.applicationContext)
            } else {
                // The "enable" reason with code -1 marks a network that was added but could not be
                // enabled.
                NetworkData.instance.postNetworkState(NetworkState.DISCONNECTED, false, -1, "enable")
            }
            // Returning here keeps an added network from also being requested through the
            // specifier.
            return
        }
        // Below Android 10 there is no specifier API, so a refused add ends here with nothing
        // posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val specifier = WifiNetworkSpecifier.Builder().setSsid(wifiInfo.ssid)
        // Without a password the specifier names only the SSID, which asks for an open network.
        if (password != null) specifier.setWpa2Passphrase(password)
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier.build())
            .build()
        val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                NetworkData.instance.postNetworkState(NetworkState.CONNECTED, false)
            }

            override fun onUnavailable() {
                NetworkData.instance.postNetworkState(NetworkState.DISCONNECTED, false, -1, "unavailable")
            }
        })
    }

    private fun watchOutcome(context: Context) {
        // Both actions are needed: network state broadcasts carry the connected state, supplicant
        // broadcasts carry the authentication error.
        val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // The network info is present only on network state broadcasts and the error only
                // on supplicant ones; a missing error reads as 0, which matches no error constant.
                val info = intent.getParcelableExtra<android.net.NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                val error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0)
                // The network state broadcast is sticky, so registering delivers the last state at
                // once; skipping that initial one keeps an earlier connection from counting as
                // success.
                if (info != null && info.isConnected && !isInitialStickyBroadcast) {
                    NetworkData.instance.postNetworkState(NetworkState.CONNECTED, false)
                } else if (error == WifiManager.ERROR_AUTHENTICATING) {
                    NetworkData.instance.postNetworkState(NetworkState.DISCONNECTED, false, error, "authenticating")
                } else {
                    // Any other broadcast leaves the receiver registered to wait for a later
                    // outcome.
                    return
                }
                // The receiver goes once the first outcome has been posted, so each connect
                // reports at most one result through it.
                context.unregisterReceiver(this)
            }
        }, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
