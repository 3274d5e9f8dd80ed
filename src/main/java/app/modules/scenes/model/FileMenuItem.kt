package app.modules.scenes.model

/** One entry of the file-cleaning menu: its icon, title, description and the key of the file kind it opens. */
class FileMenuItem(val icon: Int, val title: String, val desc: String, val key: String)
