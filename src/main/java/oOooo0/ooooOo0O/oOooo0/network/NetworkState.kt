package oOooo0.ooooOo0O.oOooo0.network

/**
 * Outcome of a connection attempt, as NetworkData posts it.
 */
enum class NetworkState {
    CONNECTED,
    DISCONNECTED
}

data class NetworkStateEvent(val networkState: NetworkState, val isRetry: Boolean, val code: Int, val errorMsg: String)
