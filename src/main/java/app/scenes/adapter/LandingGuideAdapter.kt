package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.manager.scenes.AbstractScenes
import app.res.R
import app.sdk.prepare.setOnceClickAction
import app.ui.binding2.LandingGuideCardBinding
import app.ui.mvvm.BaseBindingAdapter
import com.drakeet.multitype.MultiTypeAdapter

class LandingGuideAdapter :
    BaseBindingAdapter<AbstractScenes>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_landing_guide_card, parent, false)
        return LandingGuideViewHolder(view)
    }

    inner class LandingGuideViewHolder(itemView: View) :
        BindingViewHolder<AbstractScenes, LandingGuideCardBinding>(itemView) {

        /**
         * Created on first use only, so rows that never show warnings never build a
         * MultiTypeAdapter.
         */
        private val warningAdapter: MultiTypeAdapter by lazy(WarningAdapterFactory)

        init {
            mBinding.itemWarningRecycler.layoutManager = LinearLayoutManager(itemView.context)
            itemView.setOnceClickAction {
                val itemClickListener = onItemClickListener
                if (itemClickListener != null) {
                    val position = layoutPosition
                    // layoutPosition is read at click time, not bind time, so the item matches the
                    // row's current place in the list.
                    val item = dataSource.list[position] as AbstractScenes
                    itemClickListener.onItemClick(it, position, item)
                }
            }
            // The button reports the same position and item as a tap on the whole card; callers
            // tell them apart by the clicked view.
            mBinding.itemBtn.setOnceClickAction {
                val itemClickListener = onItemClickListener
                if (itemClickListener != null) {
                    val position = layoutPosition
                    val item = dataSource.list[position] as AbstractScenes
                    itemClickListener.onItemClick(it, position, item)
                }
            }
        }

        fun updateWarnings(warnings: List<String>?) {
            // Null and empty lists both hide the recycler, so a recycled row never shows warnings
            // left from another item.
            if (warnings.isNullOrEmpty()) {
                mBinding.itemWarningRecycler.visibility = View.GONE
            } else {
                mBinding.itemWarningRecycler.visibility = View.VISIBLE
                // The adapter is attached only once per holder; later binds just swap its items.
                if (mBinding.itemWarningRecycler.adapter == null) {
                    mBinding.itemWarningRecycler.adapter = warningAdapter
                }
                warningAdapter.items = warnings
                warningAdapter.notifyDataSetChanged()
            }
        }

        override fun bind(item: AbstractScenes) {
            mBinding.itemNameTv.text = item.scene.name
            mBinding.itemBtn.text = item.scene.buttonText
            updateWarnings(item.warnings)
        }
    }
}
