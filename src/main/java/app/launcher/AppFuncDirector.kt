/*
 * Handles two AppFunc entry points: one schedules a delayed, switch-gated widget add, and the
 * other launches LandingActivity with the caller's data URI. Each returns 0 when work was started
 * and 1 when it was skipped.
 */
package app.launcher

import android.content.Context
import android.content.Intent

import com.qq.ork.g.LandingActivity

import app.shared.core.func.api.AppFunc
import app.main.core.util.ProcessUtil
import app.main.launcher.home.TimeCache
import app.main.func.widget.tools.WidgetTools
import app.shared.core.config.online.widget.WidgetSwitch

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Date

class AppFuncDirector : AppFunc {

    /**
     * Returns 1 at once if a widget is already added or the stored update time counts as expired;
     * otherwise it returns 0 before the 2000 ms background job runs.
     */
    override fun showWidgetToolsAppender(context: Context, intent: Intent?): Int {
        if (WidgetTools.instance.isWidgetAdded(context)) {
            return 1
        }

        val installTime = TimeCache.getLazyInstance().getAppWidgetUpdateTime()
        if (ProcessUtil.isTimeExpired(installTime)) {
            return 1
        }

        GlobalScope.launch {
            delay(2000)
            if (WidgetSwitch().isEnabled()) {
                WidgetTools.instance.addWidget(context.applicationContext)
            }
            // The time is stored even when the switch is off.
            TimeCache.getLazyInstance().setAppWidgetUpdateTime(Date().time)
        }
        return 0
    }


    override fun openActivity(context: Context, intent: Intent?): Int {
        // Inside apply, intent still names the parameter, and only its data URI is copied, not its
        // extras or flags.
        val intent = Intent(context, LandingActivity::class.java).apply {
            val uri = intent?.data
            if (uri != null) {
                data = uri
            }
        }
        context.startActivity(intent)
        return 0
    }

}
