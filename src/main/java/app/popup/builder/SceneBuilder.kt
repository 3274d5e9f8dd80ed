package app.popup.builder

/** The popup window's shape as a scene configures it: height, margins and its flags. */
class SceneBuilder {
    var height: Int = 0
    var margins: IntArray = IntArray(4)
    var isDismissible: Boolean = false
    var isTransparent: Boolean = false
    var isCanceled: Boolean = false

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        margins = intArrayOf(left, top, right, bottom)
    }
}
