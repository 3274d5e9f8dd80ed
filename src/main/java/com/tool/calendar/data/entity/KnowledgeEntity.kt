package com.tool.calendar.data.entity

/** A knowledge tip (小知识). */
data class KnowledgeEntity(val title: String = "", val content: String = "") : BaseEntity()
