/*
 * Fills magic_camera_item_card rows for a RecyclerView from a list of MagicCardItem, setting each
 * card's icon, title and description from its item.
 */
package com.mc.cpyr.module_magic_camera.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.model.MagicCardItem

/** The effect cards of the camera home. */
class MagicCardAdapter(data: MutableList<MagicCardItem>) :
    BaseQuickAdapter<MagicCardItem, BaseViewHolder>(R.layout.magic_camera_item_card, data) {
    override fun convert(holder: BaseViewHolder, item: MagicCardItem) {
        // Each holder setter returns the holder, so the three bindings chain in one expression.
        holder.setImageResource(R.id.magic_card_icon, item.icon)
            .setText(R.id.magic_card_title, item.title)
            .setText(R.id.magic_card_desc, item.desc)
    }
}
