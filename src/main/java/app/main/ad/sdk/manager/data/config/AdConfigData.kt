package app.main.ad.sdk.manager.data.config

/** The ad networks' configuration (slots and ids) as the ad SDK loads it. */
class AdConfigData
