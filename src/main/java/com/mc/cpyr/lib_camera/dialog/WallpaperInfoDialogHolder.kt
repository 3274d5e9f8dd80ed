/*
 * A dialog fragment whose content is the data-bound layout's root view.
 */
package com.mc.cpyr.lib_camera.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import cn.bweandroidhvc.ldctspower.R

/** The "wallpaper set" dialog (wallpaper_ad_setting_success_dialog), shown once the live wallpaper changed. */
class WallpaperInfoDialogHolder : DialogFragment() {
    /**
     * The generic ViewDataBinding is enough because only the root is used; attachToRoot is false
     * because DialogFragment adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.wallpaper_ad_setting_success_dialog, container, false).root
}
