package com.tool.calendar.data.entity

/** The data of one calendar page row. */
open class BaseEntity
