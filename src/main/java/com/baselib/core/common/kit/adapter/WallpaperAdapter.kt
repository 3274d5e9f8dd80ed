package com.baselib.core.common.kit.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** The wallpaper pager's adapter: one binder per item class, over MultiType. */
class WallpaperAdapter : MultiTypeAdapter() {
    fun <T : Any> registerType(clazz: KClass<T>, binder: ItemViewDelegate<T, *>) {
        register(clazz.java, binder)
    }
}
