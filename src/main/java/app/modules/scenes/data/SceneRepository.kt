package app.modules.scenes.data

import app.modules.network.data.model.ConnectInfo
import app.res.scenes.data.source.impl.SecurityCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The scenes' data: the signal boost checks the current connection off the main thread. */
class SceneRepository {
    suspend fun check(): ConnectInfo? = withContext(Dispatchers.IO) { SecurityCheck().getConnectInfo() }
}
