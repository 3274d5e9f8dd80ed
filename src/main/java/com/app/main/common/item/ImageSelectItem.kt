package com.app.main.common.item

import android.os.Parcel
import android.os.Parcelable
import com.mc.cpyr.lib_camera.entity.WallpaperParamEntity

/** A wallpaper cell: its name, image URL and size; passed on to the detail page. */
class ImageSelectItem(override val name: String?, val url: String, val width: Int, val height: Int) : Parcelable, WallpaperParamEntity {
    // The wallpaper list serves images: the detail page shows this one from its url.
    override val path: String get() = url
    override val type: String get() = "1"
    override var isUnlocked: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSelectItem> {
            override fun createFromParcel(parcel: Parcel) =
                ImageSelectItem(parcel.readString(), parcel.readString()!!, parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ImageSelectItem>(size)
        }
    }
}
