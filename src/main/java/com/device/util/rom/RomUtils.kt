package com.device.util.rom

import android.annotation.SuppressLint
import android.os.Build

/**
 * Which vendor ROM the device runs, from Build.MANUFACTURER and the ROM's system properties.
 */
object RomUtils {

    val isXiaomi: Boolean
        get() = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /** HarmonyOS sets its platform version property; other ROMs leave it empty. */
    val isHarmony: Boolean
        get() = getSystemProperty("hw_sc.build.platform.version").isNotEmpty()

    @SuppressLint("PrivateApi")
    private fun getSystemProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
