package app.ui.open.page.clean

/** What the after-clean page shows at its top: the icon (null for the placeholder) and the title. */
class CleanAfterViewModel(val title: String, val iconUrl: String? = null)
