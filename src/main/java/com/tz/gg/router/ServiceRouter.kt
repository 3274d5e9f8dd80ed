package com.tz.gg.router

import com.alibaba.android.arouter.launcher.ARouter

/** The service registered at a route, or null when none is. */
object ServiceRouter {
    fun get(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
