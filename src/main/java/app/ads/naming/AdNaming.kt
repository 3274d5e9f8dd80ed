package app.ads.naming

/** The ad slot that a popup config's text names. */
fun adName(text: String): String = text.trim()
