/*
 * Shows a debug console list where each entry turns one part of the online configuration into a
 * short text line. The base class is given the entries in a fixed order by buildItems. Most
 * entries go through ConsoleItem, which reads OnlineConfig.config, picks a section with selectData
 * and formats it with buildState. StateItem subclasses all read the lock-screen section, and
 * several of them also suspend on remote counts from ConfigRepository. The binding is set in
 * onCreateBinding and must exist before listView or onActivityCreated use it.
 */
package app.pool.session

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.onlineconfig.AppConfig
import app.onlineconfig.OnlineConfig
import app.onlineconfig.model.AppSettings
import app.onlineconfig.model.DpCfg
import app.onlineconfig.model.LkScreenCfg
import app.onlineconfig.model.MsgSrcCfg
import app.onlineconfig.model.MsgWinCfg
import app.pool.AppConfig as PoolAppConfig
import app.pool.binding.ConsoleListBinding
import app.remote.ConfigRepository
import app.strings.decode.StringDecoder
import kits.core.config.model.TabsConfig as TabsCfg
import kotlin.math.abs
import kotlinx.coroutines.rx3.await

class OlConsoleFragment : BaseConsoleFragment() {
    private var itemCache: HashMap<Any, Any>? = null
    /**
     * Assigned only in onCreateBinding, so reading listView or calling setTabTip earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleListBinding

    /**
     * Template for config-backed entries: summarize checks the config first, then the selected
     * section, and only calls buildState when both are non-null.
     */
    abstract class ConsoleItem<F>(title: CharSequence) : BaseConsoleFragment.ConsoleItemBase(title) {
        override suspend fun summarize(): CharSequence {
            // With no loaded config the entry shows the literal text "null", and neither
            // selectData nor buildState runs.
            val app = OnlineConfig.config ?: return "null"
            // The elvis check only matters when F is a nullable type; a null section yields "field
            // null" instead of a call to buildState.
            val field: F = selectData(app) ?: return "field null"
            return buildState(app, field)
        }

        abstract fun selectData(olData: AppConfig): F
        abstract suspend fun buildState(app: AppConfig, field: F): CharSequence
    }

    /**
     * Binds every subclass to the lkScreen section, so each one only has to write buildState.
     */
    abstract class StateItem(title: CharSequence) : ConsoleItem<LkScreenCfg>(title) {
        override fun selectData(olData: AppConfig): LkScreenCfg {
            return olData.lkScreen
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The order of these calls is the order the rows appear in; 14 entries fit in the initial
     * capacity of 16.
     */
    override suspend fun buildItems(): ArrayList<BaseConsoleFragment.ConsoleEntry> {
        val items = ArrayList<BaseConsoleFragment.ConsoleEntry>(16)
        items.addItem(FirstDelayCi())
        items.addItem(MsgSrcCi())
        items.addItem(TabsCi())
        items.addItem(DpCfgCi())
        items.addItem(PubCCi())
        items.addItem(SaSCi())
        items.addItem(PopEnvCi())
        items.addItem(MsgWinCi())
        items.addItem(LkScreenCi())
        items.addItem(UlkCfgCi())
        items.addItem(HomeCfgCi())
        items.addItem(BatCfgCi())
        items.addItem(PowerCfgCi())
        items.addItem(WifiCfgCi())
        return items
    }

    private fun clearCache() {
        itemCache?.clear()
    }

    override val listView: RecyclerView
        get() = binding.list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTabTip("Console:OL")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    class DpCfgCi : ConsoleItem<DpCfg>("dpCfg") {
        override fun selectData(olData: AppConfig): DpCfg {
            return olData.dp
        }

        override suspend fun buildState(app: AppConfig, field: DpCfg): CharSequence {
            // A null items list counts as 0, so this shows "c: 0" rather than failing.
            val s = "c: " + (field.items?.size ?: 0)
            return s
        }
    }

    class PubCCi : ConsoleItem<AppSettings>("pub-c") {
        override fun selectData(olData: AppConfig): AppSettings {
            return olData.pub
        }

        override suspend fun buildState(app: AppConfig, field: AppSettings): CharSequence {
            // The text is whatever AppSettings.toString produces, wrapped in braces.
            return "{" + field + "}"
        }
    }

    class SaSCi : BaseConsoleFragment.ConsoleItemBase("sa-s") {
        override suspend fun summarize(): CharSequence {
            val s = "s: " + PoolAppConfig.sessionState.value
            return s
        }
    }

    class PopEnvCi : StateItem("pop-env") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            return "hwd:" + field.hwd + ", ldd:" + field.ldd + ", ejd:" + field.ejd
        }
    }

    class LkScreenCi : StateItem("lkCfg") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            // The await suspends until the remote value arrives, and if the fetch fails it throws
            // out of summarize. The bracketed number is the local lkCount, shown next to the
            // remote one for comparison.
            val remoteLkCount = ConfigRepository.instance.fetchAsync(StringDecoder.decryptString276()).await()
            val str = joinLabels(field.lkLabels)
            return "s: {" + str + "}; lkc: " + remoteLkCount + "(" + field.lkCount + ")"
        }
    }

    class UlkCfgCi : StateItem("ulkCfg") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            val str = joinLabels(field.ulkLabels)
            val remoteUlkCount = ConfigRepository.instance.fetchAsync(StringDecoder.decryptString082()).await()
            return "ulk:" + field.ulkValue + "; s: {" + str + "}; [ulkc: " + remoteUlkCount + "(" + field.ulkCount + ")]"
        }
    }

    class MsgSrcCi : ConsoleItem<MsgSrcCfg>("m-src") {
        override fun selectData(olData: AppConfig): MsgSrcCfg {
            return olData.msgSrc
        }

        override suspend fun buildState(app: AppConfig, field: MsgSrcCfg): CharSequence {
            val s = "m: " + field.model
            return s + "; " + "aid: " + field.aid
        }
    }

    class MsgWinCi : ConsoleItem<List<MsgWinCfg>>("msgwin") {
        override fun selectData(olData: AppConfig): List<MsgWinCfg> {
            return olData.msgWins
        }

        override suspend fun buildState(app: AppConfig, field: List<MsgWinCfg>): CharSequence {
            // An empty list returns early, so the "tc" and "cat" parts appear only when there is
            // at least one entry.
            if (field.isEmpty()) return "empty"
            // Counts entries per category, for example categories a, a, b give a=2, b=1 and the
            // result "tc: 3; cat: {a: 2, b: 1}". ArrayMap iterates in its own key order, which
            // need not be the order categories first appear.
            val m: ArrayMap<String, Int> = ArrayMap(4)
            for (x in field) {
                val s = m[x.category]
                m[x.category] = if (s == null) 1 else s + 1
            }
            val sb = StringBuilder()
            for (sp in m.entries) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(sp.key).append(": ").append(sp.value)
            }
            return "tc: " + field.size + "; " +
                    "cat: {" + sb + "}"
        }
    }

    class HomeCfgCi : StateItem("hCfg") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            val str = joinLabels(field.hkLabels)
            // Like the other StateItem entries, the remote count is fetched on each summarize, and
            // the local hkCount follows it in parentheses.
            val remoteHkCount = ConfigRepository.instance.fetchAsync(StringDecoder.decryptString038()).await()
            return (("on: " + field.onState) +
                    "; hk: " + field.hkName) +
                    "; s: {" + str + "}" +
                    "; hkc: " + remoteHkCount + "(" + field.hkCount + ")" +
                    "; hwd: " + field.hwd +
                    "; ldy: " + field.ldy +
                    "; ldd: " + field.ldd
        }
    }

    class BatCfgCi : StateItem("dianlCfg") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            val str = joinLabels(field.batLabels)
            val batc = ConfigRepository.instance.fetchAsync("batc:show:count").await()
            // Unlike the other fetches, this one goes through fetchAsStandard and passes 0 along
            // with the key.
            val pending = ConfigRepository.instance.fetchAsStandard("batc:pending:count", 0).await()
            return "on: " + field.batOn +
                    "; dlp: " + field.batDlp +
                    "; s: {" + str + "}" +
                    "; mod: " + field.batMod +
                    "; pending: " + pending +
                    "; dc: " + batc + "(50)"
        }
    }

    class PowerCfgCi : StateItem("cdCfg") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            val str = joinLabels(field.pcLabels)
            val batc = ConfigRepository.instance.fetchAsync("pc:show:count").await()
            return "on: " + field.pcOn +
                    "; s: {" + str + "}" +
                    "; dc: " + batc + "(50)"
        }
    }

    class TabsCi : ConsoleItem<TabsCfg>("tabs") {
        override fun selectData(olData: AppConfig): TabsCfg {
            return olData.tabs
        }

        override suspend fun buildState(app: AppConfig, field: TabsCfg): CharSequence {
            // A missing tab gives "null" through the safe call, for example "{t1:a, t2:null,
            // t3:null, t4:null}".
            return "{t1:" + field.t1?.name +
                    ", t2:" + field.t2?.name +
                    ", t3:" + field.t3?.name +
                    ", t4:" + field.t4?.name + '}'
        }
    }

    class WifiCfgCi : StateItem("wifiCfg") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            val str = joinLabels(field.wifiLabels)
            return "on: " + field.wifiOn + "; s: {" + str + "}"
        }
    }

    class FirstDelayCi : StateItem("fd") {
        override suspend fun buildState(app: AppConfig, field: LkScreenCfg): CharSequence {
            // The six delays are resolved one after another, and each call waits for the boot time
            // again.
            val fl = getDelayStatus(field.flDelay, "fl")
            val ful = getDelayStatus(field.fulDelay, "ful")
            val fhk = getDelayStatus(field.fhkDelay, "fhk")
            val fDian = getDelayStatus(field.fDianDelay, "fDian")
            val fCd = getDelayStatus(field.fCdDelay, "fCd")
            val fWifi = getDelayStatus(field.fWifiDelay, "fWifi")
            return "$fl; $ful; $fhk; $fDian; $fCd; $fWifi"
        }

        /**
         * Builds "label: delay, flag". The delay prints as "no" only for -1. The flag is "Y" for
         * any delay of 0 or less, and for a positive delay it is "Y" once that many whole seconds
         * have passed since boot.
         */
        suspend fun getDelayStatus(curDelay: Long, str: String): String {
            return PoolAppConfig.getBootTime()
                .map { bootAt ->
                    // "N" while fewer than curDelay seconds have passed since boot
                    val ld = if (curDelay > 0) {
                        val nowAt = System.currentTimeMillis()
                        // The seconds are truncated by integer division and abs covers a boot time
                        // later than now. For curDelay 300 with boot 299.9 s ago, 299 < 300 gives
                        // "fl: 300, N". At 300.2 s it gives "Y".
                        if ((abs(nowAt - bootAt) / 1000) < curDelay) "N" else "Y"
                    } else "Y"
                    val ss = if (curDelay != -1L) "$curDelay" else "no"
                    val dl = "$str: $ss, $ld"
                    dl
                }.await()
        }
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle, so the fragment carries no parameters.
         */
        fun newInstance(): OlConsoleFragment {
            val fragment = OlConsoleFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Always returns non-null text: "null" for a missing list, "" for an empty one, and
         * otherwise comma-separated labels.
         */
        private fun joinLabels(labels: List<LkScreenCfg.LabelItem>?): String? {
            if (labels == null) return "null"
            return if (labels.isEmpty()) "" else labels.joinToString(transform = object : Function1<LkScreenCfg.LabelItem, CharSequence> {
                override fun invoke(label: LkScreenCfg.LabelItem): CharSequence {
                    val tags = label.tags
                    val sb = StringBuilder()
                    // One label renders as "name:value[cl:x]". With tags x and y it becomes
                    // "name:value[cl:x]@(x/y)", and with null or empty tags it stays closed after
                    // "]".
                    sb.append(label.name).append(':').append(label.value).append("[cl:").append(label.cl)
                    if (tags.isNullOrEmpty()) sb.append(']') else sb.append("]@(").append(tags.joinToString("/", transform = {it})).append(')')
                    return sb.toString()
                }
            })
        }
    }
}
