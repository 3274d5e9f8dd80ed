/*
 * Holds a list of junk items and their total size, builds a three-step cleaning task, and
 * publishes the remaining size through LiveData. setJunkItems runs first: it stores the list,
 * resets the cleaned total and sums the sizes. Each task step picks items by flag bit, hands them
 * to JunkCleaner and calls onJunkCleaned for each cleaned item, which lowers the published size.
 */
package app.junk.viewmodel

import androidx.lifecycle.MutableLiveData
import app.res.task.TaskData
import app.res.task.TaskStep
import app.settings.SettingsStore
import app.settings.junk.JunkCleaner
import app.settings.junk.JunkItem
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.delay

/**
 * 垃圾清理ViewModel
 */
class JunkViewModel : BaseViewModel() {

    // 垃圾列表
    private var _junkItems: List<JunkItem>? = null

    // 总大小
    private var _totalJunkSize = 0L

    // 清理后的大小（LiveData）
    val junkSizeLiveData = MutableLiveData<Long>()

    // 已清理的大小
    var cleanedSize = 0L

    /**
     * 过滤垃圾项（按类型标志位）
     */
    fun filterJunkItems(filter: Int): List<JunkItem> {
        val filteredList = mutableListOf<JunkItem>()
        val junkItems = _junkItems
        if (junkItems != null) {
            for (item in junkItems) {
                // An item matches when it shares any bit with the filter, so an item with flags 5
                // is picked by both filter 1 and filter 4.
                if ((item.flags and filter) != 0) {
                    filteredList.add(item)
                }
            }
        }
        return filteredList
    }

    /**
     * 获取清理任务
     */
    fun getTaskData(): TaskData {
        val taskList = mutableListOf<TaskStep>()

        // 应用缓存清理
        taskList.add(TaskStep("应用缓存清理") {
            val items = filterJunkItems(1)
            JunkCleaner.instance.clean(items) { item ->
                onJunkCleaned(item)
            }
            delay(700)
            true
        })

        // 广告垃圾清理
        taskList.add(TaskStep("广告垃圾清理") {
            val items = filterJunkItems(64)
            JunkCleaner.instance.clean(items) { item ->
                onJunkCleaned(item)
            }
            delay(700)
            true
        })

        // 残留垃圾清理
        taskList.add(TaskStep("残留垃圾清理") {
            val items = filterJunkItems(4)
            JunkCleaner.instance.clean(items) { item ->
                onJunkCleaned(item)
            }
            delay(700)
            SettingsStore.companion.instance.saveSettings()
            true
        })

        return TaskData("垃圾正在清理中...", "", taskList)
    }

    /**
     * 设置垃圾列表
     */
    fun setJunkItems(items: List<JunkItem>?) {
        this._junkItems = items
        this._totalJunkSize = 0L
        // Resetting the cleaned total makes a new list start from its full size.
        cleanedSize = 0L
        if (items != null) {
            for (item in items) {
                this._totalJunkSize += item.size
            }
        }
        // setValue is synchronous and must be called on the main thread.
        junkSizeLiveData.value = this._totalJunkSize
    }

    /**
     * 清理垃圾时更新大小
     */
    fun onJunkCleaned(item: JunkItem) {
        cleanedSize += item.size
        // Subtracts all cleaned so far from _totalJunkSize, so each cleaned item lowers what is shown
        // even while an earlier post is pending.
        var newSize = _totalJunkSize - cleanedSize
        // Clamps at zero, so a total of 100 with 120 cleaned posts 0.
        if (newSize < 0) newSize = 0
        // postValue may be called from any thread.
        junkSizeLiveData.postValue(newSize)
    }
}
