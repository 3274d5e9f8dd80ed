package com.mc.cpyr.lib_camera.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.entity.WallpaperParamEntity
import com.mc.cpyr.module_wallpaper.R

/**
 * One full-screen page of the wallpaper pager: the cover image and the video's container, which the
 * detail page fills; a tap on the page goes to the listener.
 */
class WallpaperItemBinder(private val listener: OnItemClickListener) :
    ItemViewBinder<WallpaperParamEntity, WallpaperItemBinder.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(imageView: View, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.wallpaper_item_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: WallpaperParamEntity) {
        val image: View = holder.itemView.findViewById(R.id.wallpaper_item_detail_img)!!
        holder.itemView.setOnClickListener { listener.onItemClick(image, holder.bindingAdapterPosition) }
    }
}
