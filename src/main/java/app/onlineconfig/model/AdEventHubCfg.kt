package app.onlineconfig.model

/** The ad events' config: bootTime is the delay (s) since the app's boot before the home page launches. */
class AdEventHubCfg(val bootTime: Long = -1)
