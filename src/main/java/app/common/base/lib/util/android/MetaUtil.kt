package app.common.base.lib.util.android

import android.content.Context
import android.content.pm.PackageManager

class MetaUtil {
    companion object {
        /** The application's meta-data [key] as a string, or [default] when it is absent. */
        fun getString(context: Context, key: String, default: String): String {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return info.metaData?.get(key)?.toString() ?: default
        }
    }
}
