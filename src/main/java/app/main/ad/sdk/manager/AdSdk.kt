package app.main.ad.sdk.manager

import androidx.lifecycle.MutableLiveData
import app.main.ad.base.AdResponse
import app.main.ad.sdk.manager.data.config.AdConfigData

/**
 * The ad SDK: adConfigLiveData gets the ad config once the mediation has loaded it (App, at launch).
 */
class AdSdk private constructor() {
    val adConfigLiveData = MutableLiveData<AdResponse<AdConfigData>>()

    companion object {
        val instance = AdSdk()
    }
}
