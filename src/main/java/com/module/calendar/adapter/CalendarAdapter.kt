package com.module.calendar.adapter

import android.view.View
import app.calendar.main.date.CalendarRepository2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.calendar.data.CalendarState
import com.module.calendar.data.HomeItem
import com.tool.calendar.R
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.tool.calendar.ui.CalendarFragment
import com.tool.calendar.ui.view.CSCalendarView

/**
 * The calendar page's rows: 0 the month calendar on the picked day, 1 黄历, 2 the picked sign's 运势,
 * 3 an ad slot, 4 小知识.
 */
class CalendarAdapter(private val fragment: CalendarFragment) :
    BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.calendar_item_month)
        addItemType(1, R.layout.calendar_item_yellow)
        addItemType(2, R.layout.calendar_item_luck)
        addItemType(3, R.layout.calendar_item_ad)
        addItemType(4, R.layout.calendar_item_knowledge)
    }

    override fun convert(holder: BaseViewHolder, item: HomeItem) {
        when (item.itemType) {
            0 -> {
                // The month calendar shows the picked day: the picked day becomes the shown date, and
                // the header scrolls the grid to it.
                CalendarState.selectedDate.value?.let { fragment.viewModel.updateDate(it.dateString) }
                val month = holder.getView<CSCalendarView>(R.id.calendar_month)
                month.updateHeader()
                month.updateTodayMark()
            }
            1 -> {
                val entity = item.entity as? YellowCalendarEntity
                holder.setText(R.id.yellow_date, entity?.lunar ?: CalendarRepository2.currentDate.value?.date)
                holder.setText(R.id.yellow_suit, "宜 " + (entity?.suit ?: "--"))
                holder.setText(R.id.yellow_avoid, "忌 " + (entity?.avoid ?: "--"))
            }
            2 -> {
                val entity = item.entity as? LuckEntity
                holder.setText(
                    R.id.constellation_name,
                    CalendarState.constellation.value ?: fragment.viewModel.zodiacRanges[0]
                )
                holder.setText(R.id.luck_score, entity?.let { "${it.score}分" } ?: "--")
                holder.setText(R.id.luck_summary, entity?.summary ?: "")
            }
            3 -> {
                // The ad layer is not in the app yet: the slot stays unfilled and takes no room.
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = 0 }
            }
            4 -> {
                val entity = item.entity as? KnowledgeEntity
                holder.setText(R.id.knowledge_title, entity?.title ?: "小知识")
                holder.setText(R.id.knowledge_content, entity?.content ?: "")
            }
        }
    }
}
