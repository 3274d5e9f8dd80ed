package app.pool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.onlineconfig.OnlineConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's run-time switches, set from the remote config.
 */
object AppConfig {
    /** The red packet entries are hidden in audit mode. */
    fun shouldHideHongBao(): Boolean = isAuditMode

    /** 审核模式: while on, the content tabs (news, video) are withheld. */
    @Volatile
    var isAuditMode: Boolean = false

    /** The HFP switch: while on, the feed tabs of the content pool are withheld. */
    @JvmField
    val hfp = Hfp()

    class Hfp {
        @Volatile
        var isHfp: Boolean = false
    }

    /** The request identity the calendar API's common parameters carry (no device id is read: imei and oaid are blank). */
    @JvmField
    val DEFAULT = RequestIdentity()

    class RequestIdentity {
        fun appId(): String = "cn.bweandroidhvc.ldctspower"
        fun projectId(): String = "ldctspower"
        fun sign(): String = ""
        fun imei(): String = ""
        fun oaid(): String = ""
        fun secret(): String = ""
        fun signKey(): String = appId()
    }

    private var activities = ActivityCount()

    /** The app's live activities, counted from their creation to their destruction. */
    fun current(): ActivityCount = activities

    /** Counts the live activities of [app] from now on. */
    fun countActivities(app: Application) {
        activities = ActivityCount().also { app.registerActivityLifecycleCallbacks(it) }
    }

    class ActivityCount : Application.ActivityLifecycleCallbacks {
        @Volatile
        private var live = 0

        fun count(): Int = live

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            live++
        }

        override fun onActivityDestroyed(activity: Activity) {
            live--
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    private val arrivals = PublishSubject.create<String>()

    /**
     * Emits the online config's date when the config arrives; a subscriber after that gets it at once.
     */
    val configEvents: Observable<String>
        get() = Observable.defer { OnlineConfig.config?.let { Observable.just(it.date.toString()) } ?: arrivals }

    /** Called by [OnlineConfig] when the config has arrived. */
    fun onConfigArrived(date: Long) {
        arrivals.onNext(date.toString())
    }

    /** The app's session state; nothing in the app sets it yet. */
    val sessionState = androidx.lifecycle.MutableLiveData<Any>()

    /** The app's boot time (see [com.app.core.base.proxy.AppProxy.getBootTime]). */
    fun getBootTime() = com.app.core.base.proxy.AppProxy.getBootTime()

    /** Starts loading the app's online config (see [OnlineConfig.load]). */
    fun initApp() {
        OnlineConfig.load()
    }
}
