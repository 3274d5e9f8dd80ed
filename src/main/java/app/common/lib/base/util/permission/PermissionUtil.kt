package app.common.lib.base.util.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.base.core.common.AppEnv

object PermissionUtil {
    /** Whether the app holds [permission]. */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppEnv.context, permission) == PackageManager.PERMISSION_GRANTED
}
