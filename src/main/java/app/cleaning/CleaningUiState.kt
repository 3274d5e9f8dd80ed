package app.cleaning

import android.text.format.Formatter
import app.context.AppContext

/** What the cleaning page shows: the close button, the texts before and after the clean, and the freed size. */
class CleaningUiState(val isCloseVisible: Boolean = true) {

    /** Bytes deleted so far. */
    @Volatile
    var cleanedSize = 0L

    class Info(val title: String, val description: String)

    fun startInfo() = Info("正在清理", "正在清理手机垃圾...")

    fun endInfo() = Info("清理完成", "已清理 " + Formatter.formatShortFileSize(AppContext.getAppContext(), cleanedSize))

    fun trackParams(): Map<String, String> = mapOf("size" to cleanedSize.toString())
}
