package app.onlineconfig.model

/**
 * The lock-screen slice of the online config: the lock, unlock, home-key, battery, charging and Wi-Fi
 * popups (switch, labels, local show counts) and the delays (s) since boot before each first shows; -1 is none.
 */
class LkScreenCfg(
    val hwd: Int = 0, val ldd: Int = 0, val ejd: Int = 0, val ldy: Int = 0,
    val lkLabels: List<LabelItem>? = null, val lkCount: Int = 0,
    val ulkLabels: List<LabelItem>? = null, val ulkValue: Int = 0, val ulkCount: Int = 0,
    val onState: Int = 0, val hkName: String? = null, val hkLabels: List<LabelItem>? = null, val hkCount: Int = 0,
    val batOn: Int = 0, val batDlp: Int = 0, val batMod: Int = 0, val batLabels: List<LabelItem>? = null,
    val pcOn: Int = 0, val pcLabels: List<LabelItem>? = null,
    val wifiOn: Int = 0, val wifiLabels: List<LabelItem>? = null,
    val flDelay: Long = -1, val fulDelay: Long = -1, val fhkDelay: Long = -1,
    val fDianDelay: Long = -1, val fCdDelay: Long = -1, val fWifiDelay: Long = -1
) {
    /** One label of a popup: its name, value, cl and tags. */
    class LabelItem(val name: String? = null, val value: String? = null, val cl: Int = 0, val tags: List<String>? = null)
}
