package app.common.lib.base.util.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions
import app.base.core.common.AppEnv

object PermissionUtil {
    /** Whether the app holds [permission]. */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppEnv.context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for [permissions] that are not granted yet; [result] gets whether all are granted. */
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, result: (Boolean) -> Unit) {
        RxPermissions(fragment.requireActivity()).request(*permissions).subscribe { result(it) }
    }
}
