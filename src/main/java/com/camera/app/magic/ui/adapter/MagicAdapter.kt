/*
 * Shows MagicItem effects in one item layout through BaseQuickAdapter. convert fills each recycled
 * holder's icon, lock icon, button background and label from the item.
 */
package com.camera.app.magic.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.camera.app.magic.R
import com.camera.app.magic.model.MagicItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The recommend dialog's effects, each with its lock state on its button. */
class MagicAdapter(items: MutableList<MagicItem>) :
    BaseQuickAdapter<MagicItem, BaseViewHolder>(R.layout.magic_item_new_user_recommend, items) {

    /**
     * Every view is set on each bind, so none keeps a value from the item the holder showed
     * before.
     */
    override fun convert(holder: BaseViewHolder, item: MagicItem) {
        holder.getView<ImageView>(R.id.magic_item_icon).setImageResource(item.icon)
        holder.getView<ImageView>(R.id.magic_item_lock).setImageResource(item.lockIcon)
        holder.setBackgroundResource(R.id.magic_item_btn, item.buttonBackground)
        // textColor goes to setTextColor as a colour value, not as a resource id.
        holder.getView<TextView>(R.id.magic_item_text).apply {
            text = item.text
            setTextColor(item.textColor)
        }
    }
}
