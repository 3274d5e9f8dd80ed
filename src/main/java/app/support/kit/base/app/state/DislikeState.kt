package app.support.kit.base.app.state

/**
 * The user's dislike of the content: once blocked, the content tabs are withheld.
 */
class DislikeState private constructor() {
    @Volatile
    var isBlocked: Boolean = false

    companion object {
        val instance: DislikeState by lazy { DislikeState() }
    }
}
