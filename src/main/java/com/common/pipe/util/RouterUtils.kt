package com.common.pipe.util

import android.content.Context
import app.sdk.prepare.FragmentNavigationKt
import com.alibaba.android.arouter.launcher.ARouter

/** Opens screens by route. */
object RouterUtils {
    fun navigate(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }

    /** Opens the fragment of fragmentPath inside the container activity of containerPath. */
    fun navigateInContainer(context: Context, containerPath: String, fragmentPath: String) {
        FragmentNavigationKt.openContainer(context, containerPath, fragmentPath)
    }
}
