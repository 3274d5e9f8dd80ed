/*
 * Declares the calendar data source. Each call is a suspend function that returns a Flow of
 * Resource, so callers collect the outcome.
 */
package app.calendar.network.repo

import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.flow.Flow

/** The calendar data source. */
interface ApiResult {
    suspend fun getYellowCalendarData(key: String): Flow<Resource<YellowCalendarEntity>>
    suspend fun getLuckData(key: String): Flow<Resource<LuckEntity>>
    suspend fun getKnowledgeTips(): Flow<Resource<KnowledgeEntity>>
}
