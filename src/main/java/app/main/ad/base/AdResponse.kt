package app.main.ad.base

/** An ad-layer answer: its data, or the message of why there is none. */
data class AdResponse<T>(val data: T? = null, val adMsg: String? = null)
