package com.mc.cpyr.module_wallpaper.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import ui.base.ViewModelKt

/** The detail page's state: the unlocked image, once downloaded (null when the download failed). */
class WallpaperDetailViewModel : ViewModelKt() {
    val bitmapLiveData: MutableLiveData<Bitmap?> = MutableLiveData()
}
