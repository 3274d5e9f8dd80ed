/*
 * Shows scene cards, each with a state text, a button label and an optional nested list of warning
 * reasons. Taps on the whole card and on its button go to the same item click listener with the
 * same position and item, so the clicked view passed in is what tells them apart. Each holder owns
 * its own vertical warning list, which is hidden when the item has no reasons.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import app.sdk.prepare.ViewClickKt
import app.settings.scene.SceneItem
import app.ui.binding2.LandingGuideCardBinding
import app.ui.mvvm.BaseBindingAdapter
import com.drakeet.multitype.MultiTypeAdapter

class LandingGuideAdapter :
    BaseBindingAdapter<SceneItem>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_landing_guide_card, parent, false)
        return LandingGuideViewHolder(view)
    }

    inner class LandingGuideViewHolder(itemView: View) :
        BindingViewHolder<SceneItem, LandingGuideCardBinding>(itemView) {

        /**
         * Created on first access only, so holders whose items never carry warnings build no
         * adapter. The factory object itself serves as the lazy initializer.
         */
        private val warningAdapter: MultiTypeAdapter by lazy(WarningAdapterFactory)

        init {
            // Set once per holder in init because holders are reused across binds, while the
            // adapter is attached later and only when needed.
            binding.itemWarningRecycler.layoutManager = LinearLayoutManager(itemView.context)
            ViewClickKt.setOnceClickAction(itemView) {
                val itemClickListener = onItemClickListener
                if (itemClickListener != null) {
                    val position = layoutPosition
                    val item = dataSource.list[position] as SceneItem
                    itemClickListener.onItemClick(it, position, item)
                }
            }
            ViewClickKt.setOnceClickAction(binding.itemBtn) {
                val itemClickListener = onItemClickListener
                if (itemClickListener != null) {
                    val position = layoutPosition
                    val item = dataSource.list[position] as SceneItem
                    itemClickListener.onItemClick(it, position, item)
                }
            }
        }

        fun updateWarnings(warnings: List<String>?) {
            // A null list and an empty list are treated the same and both hide the nested list.
            // This also clears warnings left over when a recycled holder is rebound to an item
            // without reasons.
            if (warnings.isNullOrEmpty()) {
                binding.itemWarningRecycler.visibility = View.GONE
            } else {
                binding.itemWarningRecycler.visibility = View.VISIBLE
                // Attached on the first non-empty bind only. Later binds keep the same adapter and
                // just replace its items.
                if (binding.itemWarningRecycler.adapter == null) {
                    binding.itemWarningRecycler.adapter = warningAdapter
                }
                warningAdapter.items = warnings
                // The whole items list is swapped on each bind, so every warning row is redrawn
                // rather than diffed.
                warningAdapter.notifyDataSetChanged()
            }
        }

        override fun bindData(item: SceneItem) {
            binding.itemNameTv.text = item.sceneInfo.speedUpState
            binding.itemBtn.text = item.sceneInfo.speedUpBtnName
            updateWarnings(item.reasons)
        }
    }
}
