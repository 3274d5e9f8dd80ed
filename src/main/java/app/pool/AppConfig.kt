package app.pool

/**
 * The app's run-time switches, set from the remote config.
 */
object AppConfig {
    /** 审核模式: while on, the content tabs (news, video) are withheld. */
    @Volatile
    var isAuditMode: Boolean = false

    /** The HFP switch: while on, the feed tabs of the content pool are withheld. */
    @JvmField
    val hfp = Hfp()

    class Hfp {
        @Volatile
        var isHfp: Boolean = false
    }
}
