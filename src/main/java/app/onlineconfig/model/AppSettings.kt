package app.onlineconfig.model

/** 在线配置的开关：wallpaperSwitch 为 "1" 或空时启动壁纸页打开；mainSwitch 为 "0" 时总开关关闭 */
class AppSettings(val wallpaperSwitch: String? = null, val mainSwitch: String? = null)
