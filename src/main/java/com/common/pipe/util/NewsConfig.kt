package com.common.pipe.util

import app.pool.AppConfig

/** The news content switch. */
object NewsConfig {
    /** News shows unless the audit mode withholds the content pages. */
    fun isNewsEnabled(): Boolean = !AppConfig.isAuditMode
}
