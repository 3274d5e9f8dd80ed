package app.pool.session

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.core.common.AppEnv
import app.onlineconfig.AppConfig
import app.onlineconfig.OnlineConfig
import app.pool.binding.ConsoleItemBinding
import app.pool.binding.ConsoleListBinding
import app.pool.binding.ConsoleToggleBindingBase
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConsoleTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun clearConfig() {
        OnlineConfig.config = null
    }

    @Test
    fun triggerOpensTheConsoleOnItsEighthRun() {
        val trigger = DialogTrigger(activity)
        repeat(7) { trigger.run() }
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ci"))
        trigger.run()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ci") is ConsoleDialog)
    }

    @Test
    fun consoleListsTheConfigSlicesAndTheChargingCountAndClosesWithItsResult() {
        AppEnv.init(RuntimeEnvironment.getApplication())
        OnlineConfig.config = Gson().fromJson(
            """{"tabs":{"t1":{"name":"news"}},"msgSrc":{"model":"m1","aid":"a1"},
               "lkScreen":{"pcOn":1,"pcLabels":[{"name":"cd","value":"v","cl":2,"tags":["x","y"]}]}}""",
            AppConfig::class.java
        )
        AppEnv.context.getSharedPreferences("config_repository", Context.MODE_PRIVATE).edit().putInt("pc:show:count", 3).commit()
        var result: Int? = null
        val dialog = ConsoleDialog()
        dialog.showForResult(activity.supportFragmentManager, "ci").subscribe { result = it }
        ShadowLooper.idleMainLooper()

        val page = dialog.childFragmentManager.fragments.single() as OlConsoleFragment
        val list = page.listView
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        val rows = (0 until list.childCount).associate {
            val row = DataBindingUtil.getBinding<ConsoleItemBinding>(list.getChildAt(it))!!
            row.titleText.text.toString() to row.valueText.text.toString()
        }
        assertEquals("Console:OL", DataBindingUtil.getBinding<ConsoleListBinding>(page.requireView())!!.tabTipText.text.toString())
        assertEquals("{t1:news, t2:null, t3:null, t4:null}", rows["tabs"])
        assertEquals("m: m1; aid: a1", rows["m-src"])
        assertEquals("on: 1; s: {cd:v[cl:2]@(x/y)}; dc: 3(50)", rows["cdCfg"])
        assertEquals(14, list.adapter!!.itemCount)

        DataBindingUtil.getBinding<ConsoleToggleBindingBase>(dialog.requireView())!!.primaryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ConsoleDialog.RESULT_PRIMARY, result)
    }

    @Test
    fun sessionGateAnswersNotFirstDayThreeDaysAfterBoot() {
        AppEnv.init(RuntimeEnvironment.getApplication())
        AppEnv.context.getSharedPreferences("app_proxy", 0).edit()
            .putLong("boot_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit()
        assertFalse(SessionGate.INSTANCE.isWithinFirstDay())
    }
}
