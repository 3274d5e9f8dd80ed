/*
 * Binds ImageSize items to sized ad slots in a MultiType list. Holders come from
 * AdViewHolder.createImage.
 */
package app.ad.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.drakeet.multitype.ItemViewBinder
import app.main.core.ui.ad.AdController
import com.app.wallpaper.camera.ad.AdSizeRequest

class ImageItemBinder(private val lifecycleOwner: LifecycleOwner, private var adPosition: String) :
    ItemViewBinder<ImageSize, AdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        return AdViewHolder.createImage(parent)
    }

    /**
     * Unlike the native binder, each bind sends the item's own width and height, so every slot
     * asks for an ad sized to its item.
     */
    override fun onBindViewHolder(holder: AdViewHolder, item: ImageSize) {
        AdController.showAd(
            adPosition,
            holder.itemView as ViewGroup,
            lifecycleOwner,
            AdSizeRequest(item.width, item.height)
        ) {
        }
    }
}
