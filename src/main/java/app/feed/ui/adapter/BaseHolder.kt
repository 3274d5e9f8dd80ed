package app.feed.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A feed row's holder: its view carries the bound item as its tag (FeedItem.bindTo). */
open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val adapterItem: Any? get() = itemView.tag
    var exposedItem: Any? = null

    fun trackExposure(item: Any) {
        exposedItem = item
    }
}
