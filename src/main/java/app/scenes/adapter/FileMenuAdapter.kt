/*
 * Shows file menu entries in a RecyclerView list. The adapter inflates one scenes_item_file_menu
 * card per row, and each holder writes the item's title, description and icon into its binding. A
 * tap on a card is passed to the adapter's item click listener, if one is set, along with the row
 * position and the data source item at that position.
 */
package app.scenes.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modules.scenes.model.FileMenuItem
import app.res.R
import app.sdk.prepare.ViewClickKt
import app.ui.binding2.FileMenuCardBinding
import app.ui.mvvm.BaseBindingAdapter
import imageload.util.ext.loadIcon

class FileMenuAdapter : BaseBindingAdapter<FileMenuItem>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_file_menu, parent, false)
        return FileMenuViewHolder(view)
    }

    inner class FileMenuViewHolder(itemView: View) :
        BindingViewHolder<FileMenuItem, FileMenuCardBinding>(itemView) {

        init {
            // The listener is read on each tap, not captured here, so one set after the holder
            // exists still receives clicks. With no listener set, the tap is ignored.
            ViewClickKt.setOnceClickAction(itemView) {
                val itemClickListener = onItemClickListener
                if (itemClickListener != null) {
                    // layoutPosition is read when the tap happens, so the item lookup uses the
                    // row's current place in the list rather than the position at bind time.
                    val position = layoutPosition
                    val item = dataSource.list[position] as FileMenuItem
                    itemClickListener.onItemClick(it, position, item)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(item: FileMenuItem) {
            binding.itemDescIv.text = item.desc
            binding.itemTitleIv.text = item.title
            binding.itemIconIv.loadIcon(item.icon)
        }
    }
}
