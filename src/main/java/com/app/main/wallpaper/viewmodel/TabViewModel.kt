package com.app.main.wallpaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bgchange.model.ImageArrayResult
import com.app.main.common.item.ImageSelectItem
import ui.base.ViewModelKt

/** One wallpaper tab's list: the wallpapers of the whole list that carry the tab's tag. */
class TabViewModel : ViewModelKt() {
    private val list = MutableLiveData<List<Any>>()

    fun tabList(): LiveData<List<Any>> = list

    fun loadWallpaperData(result: ImageArrayResult, key: String?) {
        list.value = ArrayList<Any>(result.items.filter { it.tag == key }
            .map { ImageSelectItem(it.name, it.url, it.width, it.height) })
    }
}
