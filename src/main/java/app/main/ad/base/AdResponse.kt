package app.main.ad.base

/** An ad-layer answer: its data, or the message of why there is none. */
data class AdResponse<out T>(val data: T? = null, val adMsg: String? = null) {
    companion object {
        fun <T> success(data: T): AdResponse<T> = AdResponse(data)

        fun error(adMsg: String): AdResponse<Nothing> = AdResponse(adMsg = adMsg)
    }
}
