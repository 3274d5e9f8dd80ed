package app.ad.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bweandroidhvc.ldctspower.R

/** A feed cell whose itemView is the frame that the slot's ad is drawn into. */
class AdViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /** A full page, as the model carousel's pages are. */
        fun createAd(parent: ViewGroup): AdViewHolder = create(parent, R.layout.ad_item_page)

        /** A grid cell as tall as its ad. */
        fun createImage(parent: ViewGroup): AdViewHolder = create(parent, R.layout.ad_item_cell)

        private fun create(parent: ViewGroup, layout: Int) =
            AdViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as ViewGroup)
    }
}
