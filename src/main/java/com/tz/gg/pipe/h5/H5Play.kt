package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The service at "/h5/play" that opens the H5 play page. */
interface H5Play : IProvider {
    fun open(context: Context)
}
