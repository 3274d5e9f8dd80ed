/*
 * Turns objects into JSON and back through one shared Gson instance.
 */
package app.calendar.util

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
