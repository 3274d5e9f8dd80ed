package app.modules.wifi.core.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.wifi.core.data.model.WifiInfo

/**
 * A network's details from the row's "more" button: signal, security and access point.
 */
class WifiMenuDialog : DialogFragment() {
    var wifiInfo: WifiInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val info = wifiInfo
        val message = if (info == null) "" else
            "信号强度：${info.signal}%\n安全性：${if (info.isEncrypted) "加密" else "开放"}\nMAC：${info.bssid}"
        return AlertDialog.Builder(requireContext())
            .setTitle(info?.ssid)
            .setMessage(message)
            .setPositiveButton("确定", null)
            .create()
    }

    companion object {
        fun newInstance(wifiInfo: WifiInfo): WifiMenuDialog {
            val dialog = WifiMenuDialog()
            dialog.wifiInfo = wifiInfo
            return dialog
        }
    }
}
