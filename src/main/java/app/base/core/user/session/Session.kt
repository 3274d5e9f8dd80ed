package app.base.core.user.session

/**
 * 当前用户会话（会话标识），还没有建立会话时为 null。
 */
object Session {
    /**
     * Volatile lets readers on any thread see the latest session id.
     */
    @Volatile
    var current: String? = null
}
