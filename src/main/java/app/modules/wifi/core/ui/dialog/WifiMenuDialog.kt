/*
 * Shows a Wi-Fi network's details as rows of a RecyclerView inside an AlertDialog titled with its
 * SSID. The signal, security and BSSID rows are added at once. For the connected network, the
 * results of seven security checks are appended after the checks finish, and a negative button
 * opens a confirmation that disables the current network. All rows go through one
 * DetailItemDelegate, so later rows always follow earlier ones.
 */
package app.modules.wifi.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.wifi.connect.model.DetailItem
import app.network.NetworkInfo
import app.security.check.SecurityCheckImpl
import app.wifi.core.data.model.WifiInfo
import app.wifi.dialog.WifiDialogFragment
import app.wifi.item.adapter.DetailItemDelegate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import oOooo0.ooooOo0O.oOooo0.network.NetworkData
import oOooo0.ooooOo0O.oOooo0.network.NetworkState

/**
 * A network's menu from the row's "more" button: its details (signal, security and access point).
 * For the connected network the details go on with the security scan's results, and the menu
 * offers to disconnect, confirmed in the bottom dialog.
 */
class WifiMenuDialog : DialogFragment() {
    /**
     * Set only by newInstance and kept in a plain field, so a dialog the system recreates gets
     * null: no rows, no disconnect button, and a null title.
     */
    var wifiInfo: WifiInfo? = null
    val adapter = DetailItemDelegate()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val info = wifiInfo
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val builder = AlertDialog.Builder(requireContext()).setTitle(info?.ssid).setView(list)
            .setPositiveButton("确定", null)
        if (info != null) {
            show(listOf(
                DetailItem("信号强度", "${info.signal}%"),
                DetailItem("安全性", if (info.isEncrypted) "加密" else "开放"),
                DetailItem("MAC", info.bssid)))
            // The scan and the disconnect button apply only to the network currently connected.
            if (info.isConnected) {
                scan(info)
                builder.setNegativeButton("断开连接") { _, _ -> confirmDisconnect(info) }
            }
        }
        return builder.create()
    }

    private fun show(items: List<DetailItem>) {
        // The items are appended rather than replacing the list, so the scan rows land after the
        // detail rows.
        adapter.dataSource.list.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /** Runs the scan's checks side by side on the connected network; each row says 安全 or 风险. */
    private fun scan(info: WifiInfo) {
        // The cast requires NetworkData's data source to be a SecurityCheckImpl; anything else
        // throws here, before the scan starts.
        val check = NetworkData.instance.dataSource as SecurityCheckImpl
        val network = NetworkInfo(info)
        // Tied to the fragment's lifecycle, so closing the dialog cancels the checks still
        // running.
        lifecycleScope.launch {
            val checks = listOf<Pair<String, suspend () -> Boolean>>(
                "应用异常" to { check.checkAppException(network) },
                "SSL攻击" to { check.checkSslAttack(network) },
                "网页篡改" to { check.checkWebModify(network) },
                "加密" to { check.checkEncrypt(network) },
                "ARP攻击" to { check.checkArpAttack(network) },
                "钓鱼WiFi" to { check.checkFishWiFi(network) },
                "DNS" to { check.checkDnsState(network) })
            // Every check starts at once as its own async; awaitAll keeps the list order and fails
            // the whole launch if any check throws, so then no scan row is shown.
            val results = checks.map { async { it.second() } }.awaitAll()
            // Name i pairs with result i because both lists keep the order of checks.
            show(checks.indices.map { DetailItem(checks[it].first, if (results[it]) "安全" else "风险") })
        }
    }

    private fun confirmDisconnect(info: WifiInfo) {
        // The application context is taken now, so the confirm action needs no live fragment when
        // it runs.
        val context = requireContext().applicationContext
        WifiDialogFragment()
            .setTitle(info.ssid)
            .setContent("断开与此WiFi的连接？")
            .setPositiveButton("断开") {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // The network disabled is whatever the system reports as current at tap time, and
                // DISCONNECTED is posted only when the system accepts.
                if (wifiManager.disableNetwork(wifiManager.connectionInfo.networkId)) {
                    NetworkData.instance.postNetworkState(NetworkState.DISCONNECTED, false)
                }
            }
            .setCancelButton { }
            .show(parentFragmentManager, "WifiDialogFragment")
    }

    companion object {
        fun newInstance(wifiInfo: WifiInfo): WifiMenuDialog {
            val dialog = WifiMenuDialog()
            dialog.wifiInfo = wifiInfo
            return dialog
        }
    }
}
