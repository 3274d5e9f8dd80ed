package app.onlineconfig

import app.onlineconfig.model.AppSettings

/** 在线配置数据（最小版本） */
class AppConfig(val settings: AppSettings? = null)
