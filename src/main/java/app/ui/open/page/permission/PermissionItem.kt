package app.ui.open.page.permission

/** One permission row: its icon, title and description. */
class PermissionItem(val icon: Int, val title: String, val description: String)
