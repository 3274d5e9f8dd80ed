package app.onlineconfig.model

/** A popup's config: its text slots (1 to 4), its source and the extras its events carry. */
open class PopupConfig(
    val texts: List<String?>? = null,
    val source: String = "",
    private val extras: Map<String, String>? = null
) {
    fun getText(slot: Int): String? = texts?.getOrNull(slot - 1)

    fun getExtras(): Map<String, String> = extras ?: emptyMap()
}
