package app.ui.base2

/**
 * The signed-in user; the uid is empty while nobody is signed in.
 */
object UserInfo {
    @Volatile
    var uid: String = ""
}
