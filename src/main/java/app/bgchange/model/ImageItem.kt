package app.bgchange.model

/** One wallpaper: its tag and the tag's place (index) among the tabs, its name, image URL and size. */
class ImageItem(
    val tag: String,
    val index: String,
    val name: String?,
    val url: String,
    val width: Int,
    val height: Int
)
