package app.onlineconfig.model

/** 在线配置的开关（最小版本）：wallpaperSwitch 为 "1" 或空时启动壁纸页打开 */
class AppSettings(val wallpaperSwitch: String? = null)
