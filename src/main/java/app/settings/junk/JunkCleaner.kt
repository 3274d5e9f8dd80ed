package app.settings.junk

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/** Finds junk files on the device and deletes them. */
class JunkCleaner {

    /** Deletes each item's file (a folder with all it holds) and reports every item it removed. */
    fun clean(items: List<JunkItem>, onCleaned: (JunkItem) -> Unit) {
        for (item in items) {
            if (File(item.path).deleteRecursively()) {
                onCleaned(item)
            }
        }
    }

    /** The app's caches, and the folders under Android/data of apps that are no longer installed. */
    fun scan(context: Context): List<JunkItem> {
        val items = ArrayList<JunkItem>()
        for (dir in listOfNotNull(context.cacheDir, context.externalCacheDir)) {
            dir.listFiles()?.forEach { items.add(JunkItem(it.path, sizeOf(it), JunkItem.APP_CACHE)) }
        }
        // Android/data/<package>/files -> Android/data
        val dataDir = context.getExternalFilesDir(null)?.parentFile?.parentFile
        dataDir?.listFiles()?.forEach { dir ->
            val installed = try {
                context.packageManager.getPackageInfo(dir.name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (!installed) {
                items.add(JunkItem(dir.path, sizeOf(dir), JunkItem.RESIDUAL))
            }
        }
        return items
    }

    private fun sizeOf(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    companion object {
        @JvmStatic
        val instance: JunkCleaner by lazy { JunkCleaner() }
    }
}
