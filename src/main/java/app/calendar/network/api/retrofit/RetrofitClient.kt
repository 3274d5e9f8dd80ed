/*
 * Fetches the calendar data with OkHttp and parses each reply with Gson into an ApiResponse. Each
 * of the three public calls builds its URL from the current host, its path and its query. The
 * blocking request then runs on the IO dispatcher, so a coroutine on the main thread can call
 * these safely.
 */
package app.calendar.network.api.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The calendar API client: GET $host/calendar/{yellow,luck,knowledge}, answers {"code":0,"data":{...}}.
 * host comes from the system property calendar.host when set.
 */
object RetrofitClient {
    /**
     * It is a var, read on each request, so a new host takes effect on the next call.
     */
    @JvmStatic
    var host: String = System.getProperty("calendar.host") ?: "https://calendar-api.example"

    /**
     * The timeout covers the whole call, from connect to body read. A slower call throws an
     * InterruptedIOException out of the suspend function.
     */
    private val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
    private val gson = Gson()

    val calendarApi = CalendarApi()

    /**
     * isSuccess checks only that code is 0, and data can still be null then, so callers also need
     * hasData.
     */
    class ApiResponse<T>(val code: Int = -1, val msg: String? = null, private val data: T? = null) {
        fun isSuccess(): Boolean = code == 0
        fun hasData(): Boolean = data != null
        fun getData(): T? = data
    }

    class CalendarApi {
        suspend fun getYellowCalendar(date: String): ApiResponse<YellowCalendarEntity> =
            get("yellow", mapOf("date" to date), object : TypeToken<ApiResponse<YellowCalendarEntity>>() {})

        suspend fun getLuck(zodiac: String): ApiResponse<LuckEntity> =
            get("luck", mapOf("zodiac" to zodiac), object : TypeToken<ApiResponse<LuckEntity>>() {})

        suspend fun getKnowledgeTip(): ApiResponse<KnowledgeEntity> =
            get("knowledge", emptyMap(), object : TypeToken<ApiResponse<KnowledgeEntity>>() {})

        /**
         * The anonymous TypeToken subclasses keep the full generic type at run time, which Gson
         * needs to fill data as T.
         */
        private suspend fun <T> get(path: String, query: Map<String, String>, type: TypeToken<ApiResponse<T>>): ApiResponse<T> =
            withContext(Dispatchers.IO) {
                val url = "$host/calendar/$path".toHttpUrl().newBuilder().apply {
                    query.forEach { (k, v) -> addQueryParameter(k, v) }
                }.build()
                // use closes the response even when parsing throws. The HTTP status is not
                // checked, so any body is parsed as it is.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    gson.fromJson<ApiResponse<T>>(response.body!!.string(), type.type)
                }
            }
    }
}
