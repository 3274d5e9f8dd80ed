package app.bgchange.model

/** The wallpaper list from the server: every wallpaper with its tag. */
class ImageArrayResult(val items: List<ImageItem>)
