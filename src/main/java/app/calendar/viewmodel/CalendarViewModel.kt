package app.calendar.viewmodel

import app.calendar.main.data.repository.CalendarModel
import app.calendar.main.data.repository.Resource
import app.calendar.main.date.CalendarDate
import app.calendar.main.date.CalendarRepository2
import app.common.core.util.log.impl.Logger
import app.ui.mvvm.BaseViewModel
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import oooO00O.oooo000o.o00O0o00
import oooO00O.oooo000o.oOOOo00o
import oooO00O.oooo000o.oo000o0
import oooO00O.oooo000o.oo0O00oo

class CalendarViewModel : BaseViewModel() {
    /**
     * The model is created on first use of model, not when the view model is constructed.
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
        "摩羯座 12月22日~1月9日"
    )

    // 当前选中的星座
    val selectedZodiac = oOOOo00o<String>("水瓶座")

    // 黄历数据（监听日期变化并重新加载）
    private val yellowCalendarLazy = lazy {
        val liveData = oo0O00oo<YellowCalendarEntity>()

        val observer = object : oo000o0<CalendarDate> {
            override fun o0O00000(calendarDate: CalendarDate) {
                // Each date the observer receives starts a new coroutine, so a quick series of
                // dates can leave several requests running at once.
                loadYellowCalendarData(calendarDate.date)
            }
        }

        liveData.o0oooOo0(CalendarRepository2.create(), observer)

        // The lazy block's last expression is its value, so this object is what
        // yellowCalendarLiveData returns on every later read.
        liveData
    }

    /**
     * The source subscription in yellowCalendarLazy is set up only when this property is first
     * read, so no calendar data loads until then.
     */
    val yellowCalendarLiveData: oOOOo00o<YellowCalendarEntity> by yellowCalendarLazy

    // 数据状态
    val luckLiveData = oOOOo00o<LuckEntity>()
    val knowledgeLiveData = oOOOo00o<KnowledgeEntity>()

    val loadingLiveData = oOOOo00o<Boolean>()

    // 加载运势数据
    fun loadLuckData() {
        // 在协程中获取数据
        o00O0o00.O0OOo0(this).launch {
            // If no zodiac is selected, the coroutine ends without any request.
            val zodiac = selectedZodiac.o0() ?: return@launch
            // collectLatest cancels the handler still running for an older emission when a new one
            // arrives.
            model.repository.getLuckData(zodiac).collectLatest { resource ->
                if (resource is Resource.ApiSuccess) {
                    Logger.info("拉取运势数据返回->" + resource.data)
                }
                if (resource is Resource.ApiError) {
                    luckLiveData.ooOOOO0(resource.data)
                }
            }
        }
    }

    // 加载小知识数据
    fun loadKnowledgeTips() {
        // 在协程中获取数据
        o00O0o00.O0OOo0(this).launch {
            // loadingLiveData is set to false on every emission, whatever the result.
            model.repository.getKnowledgeTips().collectLatest { resource ->
                loadingLiveData.oOOoOO0o(false)
                if (resource is Resource.ApiSuccess) {
                    Logger.info("拉取小知识数据返回->" + resource.data)
                }
                if (resource is Resource.ApiError) {
                    Logger.error("拉取小知识数据返回->" + resource.data)
                    knowledgeLiveData.ooOOOO0(resource.data)
                }
            }
        }
    }


    // 加载黄历数据
    fun loadYellowCalendarData(date: String) {
        // 在协程中获取数据
        o00O0o00.O0OOo0(this).launch {
            // Every call opens its own collection on the date it was given.
            model.repository.getYellowCalendarData(date).collectLatest { resource ->
                if (resource is Resource.ApiSuccess) {
                    Logger.info("拉取黄历数据返回->" + resource.data)
                }
                if (resource is Resource.ApiError) {
                    yellowCalendarLiveData.oOOoOO0o(resource.data)
                }
            }
        }
    }
}
