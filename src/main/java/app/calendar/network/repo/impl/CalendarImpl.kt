/*
 * Serves almanac ("yellow calendar") data, luck data and knowledge tips as cold Flows, moved onto
 * Dispatchers.IO. The almanac and luck Flows check CalendarCache first and parse the stored JSON;
 * on a miss they call the Retrofit API, and the fetch helpers write only entities that pass
 * isValid() back to the cache. Entities reach callers wrapped in Resource.ApiError, while empty or
 * failed results become Resource.ApiSuccess(""). Each Flow also turns any exception into that
 * empty result.
 */
package app.calendar.network.repo.impl

import android.util.Log
import app.calendar.data.cache.CalendarCache
import app.calendar.network.CalendarUtils
import app.calendar.network.Signer
import app.calendar.network.api.retrofit.RetrofitClient
import app.calendar.network.repo.ApiResult
import app.calendar.network.repo.Resource
import app.calendar.util.JsonUtils
import app.log.Logger
import app.pool.AppConfig
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CalendarImpl : ApiResult {

    override suspend fun getYellowCalendarData(key: String): Flow<Resource<YellowCalendarEntity>> = flow {
        // 先查询缓存
        val cache = CalendarCache.get(key)
        // A cache hit needs a non-null record with a non-empty key and non-empty data; anything
        // else goes to the network.
        if (cache != null && cache.key.isNotEmpty() && !cache.data.isNullOrEmpty()) {
            val yellowEntity = JsonUtils.fromJson(cache.data, YellowCalendarEntity::class.java)
            // The parsed entity is wrapped in Resource.ApiError, the same wrapper the network path
            // uses for a fetched entity.
            emit(Resource.ApiError(yellowEntity))
        } else {
            // 缓存为空，去网络查询
            val yellowCalendarEntity = getYellowCalendarDataFromWeb(key)
            emit(yellowCalendarEntity)
        }
    }.catch {
        // Failures in the cache read, JSON parsing or network call end up here, so the collector
        // gets one ApiSuccess("") instead of an exception.
        emit(Resource.ApiSuccess(""))
    }.flowOn(Dispatchers.IO)

    // 构建通用参数
    fun buildCommonParams(): List<Pair<String, String>> {
        val config = AppConfig.DEFAULT // 获取默认配置
        // Pair order is fixed, and the timestamp is read on every call, so two calls give
        // different lists and signatures.
        return listOf(
            "appid" to config.appId(),
            "prjid" to config.projectId(),
            "platform" to "android",
            "timestamp" to System.currentTimeMillis().toString(),
            "" to config.sign(),
            "imei" to config.imei(),
            "oaid" to config.oaid(),
            "" to config.secret()
        )
    }

    suspend fun getYellowCalendarDataFromWeb(key: String): Resource<YellowCalendarEntity> {
        try {
            val result = RetrofitClient.calendarApi.getYellowCalendar(key)
            Log.d("RemoteDataSource", "${result}")
            // Both checks must pass before getData() is force-unwrapped on the next line.
            return if (result.isSuccess() && result.hasData()) {
                val yellowCalendarEntity = result.getData()!!
                if (yellowCalendarEntity.isValid()) {
                    Log.d("RemoteDataSource", "${yellowCalendarEntity}")
                    // Only entities that pass isValid() are cached, so a later call with the same
                    // key is served from the cache branch.
                    CalendarCache.saveYellowCalendar(key, yellowCalendarEntity)
                    Resource.ApiError(yellowCalendarEntity)
                } else {
                    Log.d("RemoteDataSource", "")
                    Resource.ApiSuccess("")
                }
            } else {
                Resource.ApiSuccess("")
            }
        } catch (e: Exception) {
            // Any exception from the request becomes the same empty ApiSuccess("") result as an
            // unsuccessful response.
            Log.e("RemoteDataSource", "getYellowCalendarData--Exception--" + e.message)
            return Resource.ApiSuccess("")
        }
    }

    suspend fun getKnowledgeTip(): Resource<KnowledgeEntity> {
        try {
            val result = RetrofitClient.calendarApi.getKnowledgeTip()
            return if (result.isSuccess() && result.hasData()) {
                val knowledgeEntity = result.getData()!!
                // Unlike the other fetchers, the tip is neither validated nor cached.
                Resource.ApiError(knowledgeEntity)
            } else {
                Resource.ApiSuccess("")
            }
        } catch (e: Exception) {
            return Resource.ApiSuccess("")
        }
    }

    override suspend fun getLuckData(key: String): Flow<Resource<LuckEntity>> = flow {
        // The lookup key is the caller's key plus ":" plus CalendarUtils.getDateKey(), so an entry
        // found under one date key is not used under another.
        val cache = CalendarCache.getLuck(key + ":" + CalendarUtils.getDateKey())
        if (cache != null && cache.key.isNotEmpty() && !cache.data.isNullOrEmpty()) {
            val luckEntity = JsonUtils.fromJson(cache.data, LuckEntity::class.java)
            emit(Resource.ApiError(luckEntity))
        } else {
            val luckEntity = getLuckDataFromWeb(key)
            emit(luckEntity)
        }
    }.catch {
        emit(Resource.ApiSuccess(""))
    }.flowOn(Dispatchers.IO)

    suspend fun getLuckDataFromWeb(key: String): Resource<LuckEntity> {
        try {
            val result = RetrofitClient.calendarApi.getLuck(key)
            return if (result.isSuccess() && result.hasData()) {
                val luckEntity = result.getData()!!
                if (luckEntity.isValid()) {
                    // The entry is saved under the caller's key plus the entity's own getKey().
                    // The cache branch of getLuckData finds it only when that value equals
                    // CalendarUtils.getDateKey().
                    CalendarCache.saveLuck(key + ":" + luckEntity.getKey(), luckEntity)
                    Resource.ApiError(luckEntity)
                } else {
                    Resource.ApiSuccess("")
                }
            } else {
                Resource.ApiSuccess("")
            }
        } catch (e: Exception) {
            Log.e("RemoteDataSource", "getLuckData--Exception--" + e.message)
            return Resource.ApiSuccess("")
        }
    }

    override suspend fun getKnowledgeTips(): Flow<Resource<KnowledgeEntity>> = flow {

        // The signature built from these parameters only goes to Logger.log; getKnowledgeTip() is
        // called without it.
        val v = buildCommonParams()
        val sign = Signer.sign(v, AppConfig.DEFAULT.signKey())
        Logger.log("" + sign)
        val knowledgeEntity = getKnowledgeTip()
        emit(knowledgeEntity)
    }.catch {
        emit(Resource.ApiSuccess(""))
    }.flowOn(Dispatchers.IO)

}
