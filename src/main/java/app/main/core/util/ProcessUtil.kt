package app.main.core.util

object ProcessUtil {
    /** A time (ms) is expired once it is recorded (not 0) and not in the future. */
    @JvmStatic
    fun isTimeExpired(time: Long): Boolean = time in 1..System.currentTimeMillis()
}
