package app.scenes.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entity.FileMenuItem
import app.res.R
import app.sdk.prepare.setOnceClickAction
import app.ui.binding2.FileMenuCardBinding
import app.ui.mvvm.BaseBindingAdapter
import imageload.util.ext.loadIcon

class FileMenuAdapter : BaseBindingAdapter<FileMenuItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_file_menu, parent, false)
        return FileMenuViewHolder(view)
    }

    inner class FileMenuViewHolder(itemView: View) :
        BindingViewHolder<FileMenuItem, FileMenuCardBinding>(itemView) {

        init {
            // Position and item are looked up when the click happens, so a holder reused for
            // another row reports that row.
            itemView.setOnceClickAction {
                val itemClickListener = onItemClickListener
                if (itemClickListener != null) {
                    val position = layoutPosition
                    // The cast assumes every entry in dataSource.list is a FileMenuItem; any other
                    // type throws here.
                    val item = dataSource.list[position] as FileMenuItem
                    itemClickListener.onItemClick(it, position, item)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: FileMenuItem) {
            mBinding.itemDescIv.text = item.desc
            mBinding.itemTitleIv.text = item.title
            // The icon is loaded through loadIcon on every bind, so a reused row replaces the
            // previous row's icon.
            mBinding.itemIconIv.loadIcon(item.icon)
        }
    }
}
