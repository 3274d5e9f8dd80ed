package app.process.callback

/** Hands back a page together with its result. */
interface ResultCallback<P, R> {
    fun onResult(fragment: P, result: R)
}
