/*
 * Wallpaper cells for a MultiType adapter. onCreateViewHolder inflates the cell and finds its
 * image view. onBindViewHolder sizes the image from the item's dimensions, loads its URL with
 * Glide and sends taps to the Listener with the cell's position and name.
 */
package com.app.main.common.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.bweandroidhvc.ldctspower.R
import com.app.main.common.item.ImageSelectItem
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder

/** A wallpaper cell: the image at its own aspect, loaded with Glide; a tap goes to the listener. */
class ImageSelectBinder(private val listener: Listener) : ItemViewBinder<ImageSelectItem, ImageSelectBinder.Holder>() {

    interface Listener {
        fun onImageClick(view: View, index: Int, imageText: String?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.wallpaper_item_image)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.wallpaper_item_image_select, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ImageSelectItem) {
        val params = holder.image.layoutParams
        // Height is half the screen width scaled by height/width. For example, a 1080 px screen
        // and a 600x900 image give 540 * 900 / 600 = 810. Integer division runs left to right, and
        // a zero width throws ArithmeticException.
        params.height = holder.image.resources.displayMetrics.widthPixels / 2 * item.height / item.width
        holder.image.layoutParams = params
        holder.image.contentDescription = item.name
        Glide.with(holder.image).load(item.url).into(holder.image)
        // The position is read at tap time, so it stays right after items move. It can be
        // RecyclerView.NO_POSITION (-1) once the holder is detached.
        holder.itemView.setOnClickListener { listener.onImageClick(it, holder.bindingAdapterPosition, item.name) }
    }
}
