/*
 * Binds feed items to a three-image card layout for a multitype list and forwards clicks on the
 * card to a listener. Each view holder finds its title, source, date and three image views once,
 * and sizes the image row's container in its init block. Binding fills the text, shows one image
 * view per available image, and then passes the card to the holder's own exposure tracker.
 */
package app.feed.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem
import com.app.core.feature.feed.R
import com.app.core.stats.exposure.ExposureTracker
import com.drakeet.multitype.ItemViewBinder
import com.baselib.core.common.kit.util.ScreenUtils as DisplayHelper
import kotlin.math.roundToInt

class FeedAdapter(
    val onFeedClickedListener: OnFeedClickedListener
) : ItemViewBinder<FeedItem, FeedAdapter.ItemViewHolder>() {
    /**
     * A bindingAdapterPosition of -1 means the holder is not attached to a position, so binding is
     * skipped entirely.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: FeedItem) {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition != -1) {
            holder.bind(item, adapterPosition)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup)
            : ItemViewHolder = ItemViewHolder(
        inflater.inflate(R.layout.nf__item_new_feed_3, parent, false))

    inner class ItemViewHolder(itemView: View) : BaseHolder(itemView) {
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!
        private val fromView: TextView = itemView.findViewById<TextView>(R.id.from)!!
        private val dateView: TextView = itemView.findViewById<TextView>(R.id.date)!!
        private val imageViews =
            arrayOf(itemView.findViewById<ImageView>(R.id.image1)!!,
                itemView.findViewById<ImageView>(R.id.image2)!!, itemView.findViewById<ImageView>(R.id.image3)!!)

        private val tracker = ExposureTracker()

        // The click handler reads adapterItem when the click happens, so it reports whatever item
        // the holder currently shows rather than the item bound at creation.
        init {
            itemView.setOnClickListener {
                val item = adapterItem
                if (item is FeedItem) {
                    onFeedClickedListener.onFeedClicked(item, it)
                }
            }
            // 提前设置3图的高度
            val parent = imageViews.first().parent as ViewGroup
            // Example with density 2 and screen width 1080: the margin is 48 and the spacing is
            // 16, so each image is (1080−48−16)/3 = 338.67, rounded to 339. The row height is
            // 339/1.4 = 242.
            val layoutParams = parent.layoutParams
            if (layoutParams != null) {
                val screenWidth = DisplayHelper.getScreenWidth()
                val horizontalMargin =
                    (2 * 6 * 2 * itemView.context.resources.displayMetrics.density).toInt()
                val imageWidth = ((screenWidth - horizontalMargin -
                        4 * 2 * itemView.context.resources.displayMetrics.density) / 3f).roundToInt()
                layoutParams.height = (imageWidth / 1.4f).roundToInt()
                parent.layoutParams = layoutParams
            }
        }

        fun bind(item: FeedItem, position: Int) {
            item.bindTo(itemView)
            trackExposure(item)
            titleView.text = item.getTitle()
            fromView.text = item.getSourceName()
            dateView.text = item.getDate()
            // image
            val images = item.getImageList()
            // With fewer than three images, the extra views become INVISIBLE rather than GONE, so
            // they keep their layout space. Images beyond the third are ignored.
            imageViews.forEachIndexed { index, imageView ->
                if (index > images.lastIndex) {
                    imageView.visibility = View.INVISIBLE
                } else {
                    imageView.visibility = View.VISIBLE
                    images[index].loadInto(imageView)
                }
            }
            // Tracking runs last, after the text and images are set.
            tracker.track(itemView)
        }
    }

}
