/*
 * Stops background processes of installed non-system apps, moves this app's task to the front and
 * reads available memory, using the ActivityManager and PackageManager reached through
 * AppContext.getApplication2(). killBackgroundApps takes its targets from getThirdPartyPackages.
 * releaseMemoryRatio runs that kill between two getAvailableMemoryMb readings, so the three calls
 * happen in that order. Each call looks up the ActivityManager again, and the object keeps no
 * state of its own.
 */
package app.process.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.context.AppContext

object ProcessManager {

    fun getActivityManager(): ActivityManager {
        return (AppContext.getApplication2().getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager)
    }

    /**
     * 关闭后台应用
     * @return 关闭的应用数量，获取失败时为 3
     */
    fun killBackgroundApps(): Int {
        try {
            val am = getActivityManager()
            // A null list only comes back when there is no PackageManager; then nothing is killed
            // and the elvis below returns the failure value.
            val packages = getThirdPartyPackages()
            packages?.forEach {
               am.killBackgroundProcesses(it.packageName)
            }
            // This counts the packages that were asked to stop, not processes confirmed stopped.
            return packages?.size ?: 3
        }catch (e: Exception) {
            e.printStackTrace()
            return 3
        }
    }

    /**
     * 将应用置于前台
     * @return 是否成功
     */
    fun bringAppToFront(): Boolean {
        // When already in the foreground there is nothing to move, and that is reported as false.
        if (isAppInForeground()) {
            return false
        }
        val context = AppContext.getApplication2()
        getActivityManager().let { am ->
            val runningTasks = am.getRunningTasks(100)
            // At most 100 tasks are scanned, and only the first one whose top activity belongs to
            // this package is moved.
            for (task in runningTasks) {
                if (task.topActivity!!.packageName == context.packageName) {
                    am.moveTaskToFront(task.id, 0)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断应用是否在前台
     */
    fun isAppInForeground(): Boolean {
        val context = AppContext.getApplication2()
        getActivityManager().let { am ->
            val runningAppProcesses = am.runningAppProcesses
            // Matching on the main process name means a foreground secondary process of this app
            // does not count.
            runningAppProcesses?.forEach { process ->
                if ((process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) &&
                    (process.processName == context.applicationInfo.processName)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取系统可用内存
     * @return 内存大小，单位 MB
     */
    fun getAvailableMemoryMb(): Float {
        val am = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place, so it must run before availMem is read.
        am.getMemoryInfo(memoryInfo)
        // 获取可用内存， 单位：MB
        val availMemory = memoryInfo.availMem.toFloat() / 1024 / 1024
        // Example: an availMem of 2147483648 bytes gives 2147483648 / 1024 / 1024 = 2048.0.
        return availMemory
    }

    /**
     * 获取释放的内存比例
     * @return 0.5 表示释放了50%的内存
     */
    fun releaseMemoryRatio(): Float {
        val beforeAvailMemory = getAvailableMemoryMb()
        killBackgroundApps()
        val afterAvailMemory = getAvailableMemoryMb()
        // 增加的内存资源
        val freedMemory = afterAvailMemory - beforeAvailMemory
        // 计算比例
        val ratio = freedMemory.toFloat() / beforeAvailMemory
        // Example: 1000 MB before and 1250 MB after gives (1250 - 1000) / 1000 = 0.25, and a drop
        // in free memory gives a negative ratio.
        return ratio
    }

    /**
     * 仅获取非系统应用
     * 获取第三方应用列表
     */
    fun getThirdPartyPackages(): List<PackageInfo>? {
        val pm = AppContext.getApplication2().packageManager
        pm?.let { packageManager ->
            val packageInfos = packageManager.getInstalledPackages(0)
            // A package is kept only if it is not a system app, not an updated system app, not
            // stopped and not this app, so this app never kills itself.
            val filteredPackages = packageInfos.filter {
                val flags = it.applicationInfo!!.flags
                val isSystemApp = (flags and ApplicationInfo.FLAG_SYSTEM) != 0
                val isUpdatedSystemApp = (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                val isStopped = (flags and ApplicationInfo.FLAG_STOPPED) != 0
                !isSystemApp && !isUpdatedSystemApp && !isStopped && it.packageName != AppContext.getApplication2().packageName
            }
            return filteredPackages
        }
        return null
    }

    /** 后台应用数：关闭后台应用，返回其数量 */
    object BackgroundAppCounter {
        /**
         * Counting means killing, so each call stops background processes again.
         */
        fun count(): Int = killBackgroundApps()
    }
}
