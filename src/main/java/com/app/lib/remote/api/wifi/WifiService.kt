package com.app.lib.remote.api.wifi

/**
 * The Wi-Fi module's remote API; the repository holds one, none of its calls is used yet.
 */
class WifiService {
    companion object {
        fun create(): WifiService = WifiService()
    }
}
