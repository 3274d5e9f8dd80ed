package app.calendar.data.cache

import app.calendar.util.JsonUtils
import com.tencent.mmkv.MMKV
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity

/** Loaded calendar data kept by key (the day for 黄历, the sign and day for 运势), as JSON in MMKV. */
object CalendarCache {
    class Entry(val key: String, val data: String?)

    private const val YELLOW = "calendar_yellow:"
    private const val LUCK = "calendar_luck:"

    private fun read(prefix: String, key: String): Entry? =
        MMKV.defaultMMKV().decodeString(prefix + key, null)?.let { Entry(key, it) }

    fun get(key: String): Entry? = read(YELLOW, key)

    fun saveYellowCalendar(key: String, entity: YellowCalendarEntity) {
        MMKV.defaultMMKV().encode(YELLOW + key, JsonUtils.toJson(entity))
    }

    fun getLuck(key: String): Entry? = read(LUCK, key)

    fun saveLuck(key: String, entity: LuckEntity) {
        MMKV.defaultMMKV().encode(LUCK + key, JsonUtils.toJson(entity))
    }
}
