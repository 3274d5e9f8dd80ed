package com.mc.cpyr.common.vm

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.base.page.BaseViewModel
import com.mc.cpyr.lib_camera.entity.ImageParamEntity

/**
 * The camera home's view model, shared by the activity's pages: the wallpaper list as it arrives,
 * the tabs it is shown under, and the wallpapers the pages show.
 */
class MainViewModel : BaseViewModel() {
    val wallpaperLiveData = MutableLiveData<List<ImageParamEntity>>()
    val tabsLiveData = MutableLiveData<List<String>>()

    var wallpapers: List<ImageParamEntity> = emptyList()
        private set

    fun updateWallpaper(list: List<ImageParamEntity>) {
        wallpapers = list
    }
}
