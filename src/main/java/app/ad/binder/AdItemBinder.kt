/*
 * Binds ImageSize items in a MultiType list to native ad slots. Each holder comes from
 * AdViewHolder.createAd. Each bind asks AdController to show an ad for adPosition inside the
 * holder's root view, scoped to lifecycleOwner.
 */
package app.ad.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.drakeet.multitype.ItemViewBinder
import app.main.core.ui.ad.AdController
import com.app.wallpaper.camera.ad.AdNativeRequest

class AdItemBinder(private val lifecycleOwner: LifecycleOwner, private var adPosition: String) :
    ItemViewBinder<ImageSize, AdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        return AdViewHolder.createAd(parent)
    }

    /**
     * The item's fields are never read, so every bind sends the same native request, and the empty
     * trailing lambda ignores the callback.
     */
    override fun onBindViewHolder(holder: AdViewHolder, item: ImageSize) {
        AdController.showAd(
            adPosition,
            holder.itemView as ViewGroup,
            lifecycleOwner,
            AdNativeRequest()
        ) {
        }
    }
}
