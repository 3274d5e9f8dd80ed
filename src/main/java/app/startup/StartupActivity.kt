/*
 * Runs the launch screen as a chain of suspending steps that StepRunner executes in the order they
 * are added, on a background coroutine. The steps wait for the agreement config, show the
 * agreement, show permissions, init the SDK, show the wallpaper once, show the splash ad,
 * optionally open widget tools, and finally route to main. Each step fires an AdEventHub event and
 * logs the elapsed time from one shared stopwatch. The wpPassed flag is saved in the instance
 * state, so a recreated activity skips the wallpaper step. When the runner aborts, the activity
 * finishes through exitProcess.
 */
package app.startup

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.sdk.prepare.SdkPrepareHelper
import app.sdk.prepare.StartupFlow
import app.base.core.common.AdEventHub
import app.onlineconfig.OnlineConfig
import com.common.lib.util.Stopwatch
import com.common.lib.util.route.RouteProvider
import com.device.util.rom.RomUtils
import com.dn.vi.app.base.app.AppRegistry
import app.ui.base2.BaseActivity
import com.dn.vi.app.base.app.step.suspendStep
import com.dn.vi.app.base.helper.StepRunner
import com.qq.e.base.IStart
import com.tz.gg.kits.kl.KHReceiver
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

open class StartupActivity : BaseActivity(), IStart {

    /**
     * Stays "0" until the wallpaper step runs, which sets it to "1"; onCreate restores it from
     * saved state.
     */
    private var wpPassed = "0"
    private val startupHelper by lazy { StartupFlow(this) }
    private val viewModel by lazy { ViewModelProvider(this).get(StartupViewModel::class.java) }

    open fun requiredPermissions(): Array<String> = arrayOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    /**
     * Returns whatever the navigator's toMain returns, or -1 when the route provider is not a
     * RouteProvider or its navigator is null.
     */
    open fun redirectToMain() : Int{
        startupHelper.log.i("simple redirect to main")
        return (AppRegistry.getInstance().routeProvider() as? RouteProvider)?.navigator()?.toMain(this, null)?:-1
    }

    open fun exitProcess() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdEventHub["app_start_show"]
        // Restores the wallpaper flag only when a non-empty value was saved; otherwise it keeps
        // its "0" default.
        savedInstanceState?.let {
            val passed = it.getString("wpPassed")
            if (!passed.isNullOrEmpty()) {
                wpPassed = passed
            }
        }
        KHReceiver("startup", object : KHReceiver.Callback {
            override fun onCode(code: String) {
            }
        }).register(this)

        // The callback is registered enabled and does nothing, so back presses are consumed and
        // the user cannot leave mid-flow.
        onBackPressedDispatcher.addCallback(BackPressCallback())
        startupHelper.setPermissions(requiredPermissions())
        val processBackgroundMain = processBackgroundMain
        val scope = StepRunner.startProcess()
        // On abort the activity finishes with a fade through exitProcess, which subclasses may
        // override.
        scope.setOnAbort(Runnable { exitProcess() })
        scope.setStepTimeout(scope.getStepTimeout())
        val sw = Stopwatch()
        sw.start()
        // The first step suspends until loadAgreeConfig calls back, and its result becomes this
        // step's result through OnceContinuation.
        scope.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Any {
                return suspendCoroutine<Boolean> { cont ->
                    val onceCont = StepRunner.OnceContinuation(cont)
                    startupHelper.log.d("wait proto, time:[${sw.elapsed()}ms]")
                    AdEventHub["app_startflow_wait_config"]
                    viewModel.loadAgreeConfig { result ->
                        onceCont.resume(result)
                    }
                }
            }
        })
        suspendStep(this, scope) { cont ->
            AdEventHub["app_startflow_config_complate"]
            cont.resume(true)
        }
        // agreement
        suspendStep(this, scope) { cont ->
            startupHelper.log.i("show agree, time:[${sw.elapsed()}ms]")
            AdEventHub["app_startflow_agreement"]
            startupHelper.showAgreement { result ->
                val agreed = result?.let { it == -1 } == true
                if (!agreed) startupHelper.log.i("not agree")
                cont.resume(agreed)
            }
        }
        // permission
        suspendStep(this, scope) { cont ->
            startupHelper.log.i("show permission, time:[${sw.elapsed()}ms]")
            AdEventHub["app_startflow_permission"]
            startupHelper.showPermission {
                cont.resume(true)
            }
        }
        suspendStep(this, scope) { cont ->
            startupHelper.log.d("show load config, time:[${sw.elapsed()}ms]")
            AdEventHub["app_startflow_postinitsdk"]
            SdkPrepareHelper.initSdk(this) {
                cont.resume(true)
            }
        }

        suspendStep(this, scope) { cont ->
            startupHelper.log.d("show wall, time:[${sw.elapsed()}ms]")
            AdEventHub["app_startflow_wallpaper"]
            // A value of "1" means the wallpaper was already handled in this or an earlier
            // instance, so the step resumes at once with true.
            if (wpPassed == "1") {
                startupHelper.log.i("show passed wallpaper")
                cont.resume(true)
                return@suspendStep
            }
            // The flag is set before the wallpaper is shown, so state saved while the wallpaper
            // screen is up keeps it from showing again after recreation.
            wpPassed = "1"

            startupHelper.showWallpaper {
                cont.resume(true)
            }
        }
        suspendStep(this, scope) { cont ->
            AdEventHub["app_startflow_splash"]
            startupHelper.log.d("show splash, time:[${sw.elapsed()}ms]")
            // The boolean passed to the splash ad's callback becomes this step's result.
            viewModel.showSplashAd(this) { cont.resume(it) }
        }
        suspendStep(this, scope) { cont ->
            AdEventHub["app_startflow_widget"]
            startupHelper.log.d("show widget tool, time:[${sw.elapsed()}ms]")
            // The step resumes before navigating, so the flow moves on to the main-page step
            // whatever showWidgetTools returns.
            cont.resume(true)
            showWidgetTools()
        }

        scope.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Any {
                AdEventHub["app_startflow_main_page"]
                startupHelper.log.d("to main, time:[${sw.elapsed()}ms]")
                redirectToMain()
                return true
            }
        })
        // Steps are only started here, after all of them have been added, and they run on the
        // processBackgroundMain scope.
        processBackgroundMain.launch { scope.runSteps() }
    }

    open fun showWidgetTools() : Int{
        // A missing or empty server status falls back to a default by ROM: "0" on Xiaomi or
        // Harmony, "1" on any other ROM. So with no config, other ROMs show the widget tools.
        var shouldShow = OnlineConfig.getConfigOrDefault()?.widgetTools()?.status()
        if (shouldShow.isNullOrEmpty()) {
            startupHelper.log.w("widget tools with default status")
            //默认行为展示
            shouldShow = if (RomUtils.isXiaomi || RomUtils.isHarmony) "0" else "1"
        }
        // Only status "1" navigates, returning the navigator's result or -1 when no navigator is
        // available; any other status returns -1.
        return if (shouldShow == "1") {
            //后台设置是否需要显示
            (AppRegistry.getInstance().routeProvider() as? RouteProvider)?.navigator()?.toWidgetTools(this, null)?:-1
        } else {
            startupHelper.log.i("no need widget tools")
            -1
        }
    }

    override fun onEmptyHook() {
    }

    override fun onDestroy() {
        super.onDestroy()
        AdEventHub["app_start_close"]
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can restore it and skip the wallpaper step after recreation.
        outState.putString("wpPassed", wpPassed)
    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // back presses are swallowed while the startup flow runs
        }
    }
}
