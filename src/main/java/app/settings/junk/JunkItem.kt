package app.settings.junk

/** A junk file or folder found on the device: its path, its size in bytes and its kind as [flags]. */
class JunkItem(val path: String, val size: Long, val flags: Int) {
    companion object {
        /** An app's cache. */
        const val APP_CACHE = 1
        /** What an uninstalled app left behind. */
        const val RESIDUAL = 4
    }
}
