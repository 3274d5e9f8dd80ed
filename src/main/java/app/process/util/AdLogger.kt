/*
 * Logger for the ad and startup flows. d and log both write through Logger.d, and logger returns
 * this same object.
 */
package app.process.util

import app.log.Logger

/**
 * 广告和启动流程的日志，写入应用日志。
 */
object AdLogger {
    val logger: AdLogger
        get() = this

    fun d(tag: String, msg: String) = Logger.d(tag, msg)

    fun log(tag: String, msg: String) = Logger.d(tag, msg)
}
