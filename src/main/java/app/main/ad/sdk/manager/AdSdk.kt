package app.main.ad.sdk.manager

import androidx.lifecycle.MutableLiveData
import app.main.ad.base.AdResponse
import app.main.ad.sdk.manager.data.config.AdConfigData

/**
 * The ad SDK: adConfigLiveData gets the ad config once the ad networks have loaded it (no ad
 * network is joined yet, so it stays empty).
 */
class AdSdk private constructor() {
    val adConfigLiveData = MutableLiveData<AdResponse<AdConfigData>>()

    companion object {
        val instance = AdSdk()
    }
}
