/*
 * Holds the calendar screen's state (selected zodiac, luck, knowledge tips and 黄历 data) as
 * LiveData and fills it from flows returned by `CalendarModel`'s repository. Days are chosen by
 * writing `CalendarRepository2.currentDate` through `updateDate` or `jumpToToday`.
 * `yellowCalendarLiveData` watches the source from `CalendarRepository2.create()` and reloads the
 * 黄历 for each date it emits. Loads run as coroutines in `viewModelScope`, so they are cancelled
 * when the ViewModel is cleared.
 */
package app.calendar.viewmodel

import app.calendar.main.data.repository.CalendarModel
import app.calendar.network.repo.Resource
import app.calendar.main.date.CalendarDate
import app.calendar.main.date.CalendarRepository2
import app.log.Logger
import app.ui.mvvm.BaseViewModel
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

class CalendarViewModel : BaseViewModel() {
    /**
     * The `CalendarModel` is built on the first call to a load method, not when the ViewModel is
     * constructed.
     */
    private val modelLazy = lazy { CalendarModel() }

    private val model by modelLazy

    // 星座及其日期范围列表
    val zodiacRanges = listOf(
        "水瓶座 1月20日~2月18日",
        "双鱼座 2月19日~3月20日",
        "白羊座 3月21日~4月19日",
        "金牛座 4月20日~5月20日",
        "双子座 5月21日~6月21日",
        "巨蟹座 6月22日~7月22日",
        "狮子座 7月23日~8月22日",
        "处女座 8月23日~9月22日",
        "天秤座 9月23日~10月23日",
        "天蝎座 10月24日~11月22日",
        "射手座 11月23日~12月21日",
        "摩羯座 12月22日~1月19日"
    )

    // 当前选中的星座
    val selectedZodiac = MutableLiveData<String>("水瓶座")

    // 黄历数据（监听日期变化并重新加载）
    private val yellowCalendarLazy = lazy {
        // Built only when `yellowCalendarLiveData` is first read, so date changes start no 黄历
        // loads before the UI touches that property.
        val liveData = MediatorLiveData<YellowCalendarEntity>()

        val observer = object : Observer<CalendarDate> {
            override fun onChanged(calendarDate: CalendarDate) {
                // Each date the observer receives starts a new coroutine, replacing the one
                // started for the previous date.
                loadYellowCalendarData(calendarDate.date)
            }
        }

        // `MediatorLiveData` forwards source changes only while it has active observers, so dates
        // are loaded only while the UI observes `yellowCalendarLiveData`.
        liveData.addSource(CalendarRepository2.create(), observer)

        liveData
    }

    /**
     * Exposed as `MutableLiveData` because `loadYellowCalendarData` writes its results into this
     * same mediator.
     */
    val yellowCalendarLiveData: MutableLiveData<YellowCalendarEntity> by yellowCalendarLazy

    // 数据状态
    val luckLiveData = MutableLiveData<LuckEntity>()
    val knowledgeLiveData = MutableLiveData<KnowledgeEntity>()

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Returns the same object as `loadingLiveData`, not a copy.
     */
    val loading get() = loadingLiveData

    // 加载运势和小知识（黄历随日期加载）
    fun loadData() {
        loadLuckData()
        loadKnowledgeTips()
    }

    // 刷新当前星座的运势和当前日期的黄历
    fun refresh() {
        loadLuckData()
        // This calls the loader directly, so it reloads even when the date is unchanged; if no
        // date has been set yet, only the luck data reloads.
        CalendarRepository2.currentDate.value?.let { loadYellowCalendarData(it.date) }
    }

    /** Shows the day of date (yyyy-MM-dd); its 黄历 loads through the date source. */
    fun updateDate(date: String) {
        // The pattern is parsed in the default time zone, and a string it cannot parse throws.
        val c = java.util.Calendar.getInstance().apply {
            time = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).parse(date)!!
        }
        // `Calendar.MONTH` counts from 0, so January becomes 1. `DAY_OF_WEEK` runs from 1 for
        // Sunday to 7 for Saturday, so the last field runs from 0 to 6.
        val day = CalendarDate(
            c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
            c.get(java.util.Calendar.DAY_OF_MONTH), c.get(java.util.Calendar.DAY_OF_WEEK) - 1
        )
        // Skipping an equal date keeps observers, and with them the 黄历 load, from firing when the
        // same day is picked again.
        if (CalendarRepository2.currentDate.value != day) {
            CalendarRepository2.currentDate.value = day
        }
    }

    companion object {
        /** Shows today in the month calendar. */
        @JvmStatic
        fun jumpToToday() {
            // This writes unconditionally, so observers fire even when today is already shown.
            CalendarRepository2.currentDate.value = CalendarDate.today()
        }
    }

    // 加载运势数据
    fun loadLuckData() {
        // 在协程中获取数据
        viewModelScope.launch {
            // With no zodiac selected, the coroutine ends without loading.
            val zodiac = selectedZodiac.value ?: return@launch
            // Each call launches its own coroutine, and earlier luck loads keep running rather
            // than being cancelled.
            model.repository.getLuckData(zodiac).collectLatest { resource ->
                if (resource is Resource.ApiSuccess) {
                    Logger.log("拉取运势数据返回->" + resource.data)
                }
                if (resource is Resource.ApiError) {
                    luckLiveData.value = resource.data
                }
            }
        }
    }

    // 加载小知识数据
    fun loadKnowledgeTips() {
        // 在协程中获取数据
        viewModelScope.launch {
            // The loading flag is cleared on every emission, whatever its result type.
            model.repository.getKnowledgeTips().collectLatest { resource ->
                loadingLiveData.value = false
                if (resource is Resource.ApiSuccess) {
                    Logger.log("拉取小知识数据返回->" + resource.data)
                }
                if (resource is Resource.ApiError) {
                    Logger.e("calendar", "拉取小知识数据返回->" + resource.data)
                    knowledgeLiveData.value = resource.data
                }
            }
        }
    }


    /**
     * Holds only the most recent 黄历 coroutine, so the next call can cancel it.
     */
    private var yellowCalendarJob: Job? = null

    // 加载黄历数据
    fun loadYellowCalendarData(date: String) {
        // 在协程中获取数据
        yellowCalendarJob?.cancel()
        // Cancelling first keeps a slow response for an older date from arriving after the newer
        // date's data.
        yellowCalendarJob = viewModelScope.launch {
            // Each call collects for the date it was given, in place of the previous call.
            model.repository.getYellowCalendarData(date).collectLatest { resource ->
                if (resource is Resource.ApiSuccess) {
                    Logger.log("拉取黄历数据返回->" + resource.data)
                }
                if (resource is Resource.ApiError) {
                    yellowCalendarLiveData.value = resource.data
                }
            }
        }
    }
}
