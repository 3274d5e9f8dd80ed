package com.mc.cpyr.module_magic_camera.util

import java.util.Calendar

/** The red packet's countdown: it runs to the end of the day. */
object CountDownHelper {
    fun getEndTime(): Long {
        val end = Calendar.getInstance()
        end.add(Calendar.DAY_OF_YEAR, 1)
        end.set(Calendar.HOUR_OF_DAY, 0)
        end.set(Calendar.MINUTE, 0)
        end.set(Calendar.SECOND, 0)
        end.set(Calendar.MILLISECOND, 0)
        return end.timeInMillis
    }

    /** [millis] as hh:mm:ss, e.g. 3_723_000 as 01:02:03. */
    fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
