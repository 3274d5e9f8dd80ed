package app.onlineconfig.model

/**
 * 在线配置的开关：wallpaperSwitch 为 "1" 或空时启动壁纸页打开；mainSwitch 为 "0" 时总开关关闭；
 * 我的页的抽奖、刮刮乐、大转盘、猜成语各自的开关（缺省关闭）
 */
class AppSettings @JvmOverloads constructor(
    val wallpaperSwitch: String? = null, val mainSwitch: String? = null,
    val isLotteryEnabled: Boolean = false, val isLotteryCardEnabled: Boolean = false,
    val isLotteryWheelEnabled: Boolean = false, val isIdiomGameEnabled: Boolean = false
)
