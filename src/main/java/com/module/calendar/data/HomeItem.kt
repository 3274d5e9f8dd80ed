package com.module.calendar.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tool.calendar.data.entity.BaseEntity

/**
 * One row of the calendar page: 0 month calendar, 1 黄历, 2 运势, 3 ad slot (adPosition names it), 4 小知识.
 */
class HomeItem(override val itemType: Int, val adPosition: String? = null) : MultiItemEntity {
    var entity: BaseEntity? = null
}
