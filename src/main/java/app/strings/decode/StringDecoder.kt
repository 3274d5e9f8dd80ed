package app.strings.decode

/**
 * The app's hidden strings. They stay hidden: each call answers its own name, never the plain text.
 */
object StringDecoder {
    fun decryptString(): String = "decryptString"
    fun decryptString054(): String = "decryptString054"
    fun decryptString071(): String = "decryptString071"
    fun decryptString153(): String = "decryptString153"
    fun decryptString091(): String = "decryptString091"
    fun decryptString374(): String = "decryptString374"
    @JvmStatic fun embedShowEvent(): String = "embedShowEvent"
    @JvmStatic fun embedClickEvent(): String = "embedClickEvent"
    @JvmStatic fun tagPrefix(): String = "tagPrefix"
    fun decryptString110(): String = "decryptString110"
    fun decryptString226(): String = "decryptString226"
    fun decryptString292(): String = "decryptString292"
    fun decryptString038(): String = "decryptString038"
    fun decryptString082(): String = "decryptString082"
    fun decryptString276(): String = "decryptString276"
    fun decryptString349(): String = "decryptString349"
    fun startErrorMessage(): String = "startErrorMessage"
    fun stopErrorMessage(): String = "stopErrorMessage"
    fun destroyErrorMessage(): String = "destroyErrorMessage"
    fun networkChangedErrorMessage(): String = "networkChangedErrorMessage"
    fun onErrorFailureMessage(): String = "onErrorFailureMessage"
    fun powerConnectedEvent(): String = "powerConnectedEvent"
    fun powerDisconnectedEvent(): String = "powerDisconnectedEvent"
    fun dailyKeyString(): String = "dailyKeyString"
    fun homeKeyString(): String = "homeKeyString"
    fun bootKeyString(): String = "bootKeyString"
    fun firstKeyString(): String = "firstKeyString"
    fun noBootTimeLog(): String = "noBootTimeLog"
    fun bootDelayLog(): String = "bootDelayLog"
    /** Nothing is decoded ahead of time: the registry warm-ups are no-ops. */
    fun warmUpRegistry() {}
    fun warmUpRegistryCache() {}
}
