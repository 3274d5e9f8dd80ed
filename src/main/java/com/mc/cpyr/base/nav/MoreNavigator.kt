package com.mc.cpyr.base.nav

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page of more functions by its route; no page of the app serves it yet. */
object MoreNavigator {
    const val PATH = "/more/function/home"

    fun open() {
        ARouter.getInstance().build(PATH).navigation()
    }
}
