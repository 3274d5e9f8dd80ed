package app.onlineconfig.model

/** The news guide's config item: allowed is what NewsScaleViewModel.isGuideAllowed reads. */
class ConfigItem(private val allowed: Boolean = true) {
    fun isAllowed(): Boolean = allowed
}
