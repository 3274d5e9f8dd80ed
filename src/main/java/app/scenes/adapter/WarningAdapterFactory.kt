/*
 * Creates MultiTypeAdapters that render String items through WarningItemBinder, usable as a lazy
 * initializer.
 */
package app.scenes.adapter

import com.drakeet.multitype.MultiTypeAdapter

internal object WarningAdapterFactory : () -> MultiTypeAdapter {

    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(String::class, WarningItemBinder())
        }
    }
}
