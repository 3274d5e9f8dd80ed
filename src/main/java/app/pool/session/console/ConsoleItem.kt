package app.pool.session.console

/** One row of a console list: a title and the value shown beside it. */
open class ConsoleItem(val title: CharSequence) {
    var value: CharSequence? = null
}
