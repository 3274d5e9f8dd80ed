package app.pool.base.service

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's services by name.
 */
object ServiceRegistry {
    private val services = ConcurrentHashMap<String, Any>()

    fun register(name: String, service: Any) {
        services[name] = service
    }

    /** The service of this name, null when none is registered. */
    fun get(name: String): Any? = services[name]
}
