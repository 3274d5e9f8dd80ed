package com.mc.cpyr.lib_camera.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A background model: its name, the image's url and the model overlay (its url, or with none the
 * placeholder of its type: "6" the man, else the woman).
 */
class ImageParamEntity(
    val name: String,
    val url: String,
    val modelUrl: String = "",
    val modelType: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(modelUrl)
        dest.writeString(modelType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageParamEntity> {
        override fun createFromParcel(source: Parcel): ImageParamEntity =
            ImageParamEntity(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<ImageParamEntity?> = arrayOfNulls(size)
    }
}
