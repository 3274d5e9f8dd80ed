package app.onlineconfig.model

/** The online config's lock-screen styles. */
class OnlineConfig {
    /** A style: the popup scene it names ("win", "winClose", "wifi", "dianLiang", "chongdian") and whether it closes. */
    class Style(val sceneName: String?, val isCloseAble: Boolean)
}
