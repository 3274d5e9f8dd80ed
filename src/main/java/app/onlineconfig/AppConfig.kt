package app.onlineconfig

import app.onlineconfig.model.AdEventHubCfg
import app.onlineconfig.model.AppSettings
import app.onlineconfig.model.WidgetToolsCfg
import app.power.plugin.EventDispatcher

/** 在线配置数据：date 为服务端生成配置的时间（ms），enabled 为 false 时配置停用 */
class AppConfig(
    val settings: AppSettings? = null,
    private val widgetTools: WidgetToolsCfg? = null,
    val date: Long = 0,
    private val enabled: Boolean = true
) {
    /** The news feed's config, when the online config names one. */
    val newsFeed: kits.core.config.model.NewsFeedConfig? = null

    fun isEnabled(): Boolean = enabled

    fun widgetTools(): WidgetToolsCfg? = widgetTools

    /** 电池事件项（充电、电量），见 app.power.plugin.PowerStateRegistry */
    var eventDispatcher: EventDispatcher? = null

    /** 启动延迟：bootTime（秒）见 app.startup.env.LaunchEnv */
    var adEventHub: AdEventHubCfg? = null

    /** The slices that the online-config console lists (app.pool.session.OlConsoleFragment); pub is [settings]. */
    val lkScreen = app.onlineconfig.model.LkScreenCfg()
    val dp = app.onlineconfig.model.DpCfg()
    val msgSrc = app.onlineconfig.model.MsgSrcCfg()
    val msgWins: List<app.onlineconfig.model.MsgWinCfg> = emptyList()
    val tabs = kits.core.config.model.TabsConfig()
    val pub: AppSettings get() = settings ?: AppSettings()

    /** 新闻引导的配置项，见 app.quavilor.news.guide.NewsScaleViewModel.isGuideAllowed */
    private var configItem: app.onlineconfig.model.ConfigItem? = null

    fun configItem(): app.onlineconfig.model.ConfigItem? = configItem
}
