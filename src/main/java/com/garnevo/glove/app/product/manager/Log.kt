/*
 * Forwards logging and guarded execution to allLogger, which must be assigned before any call. By
 * default, an exception caught by cover or coverSuspend goes to Rt.report with only its message.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.util.LogbackLogger

object Log {
    lateinit var allLogger: LogbackLogger

    fun info(message: String) = allLogger.info(message)

    fun cover(
        tryAction: () -> Unit,
        catchAction: (e: Exception) -> Unit = {
            Rt.report(it.message)
        }
    ) = allLogger.cover(tryAction, catchAction)

    fun coverSuspend(
        tryAction: suspend () -> Unit,
        catchAction: (e: Exception) -> Unit = {
            Rt.report(it.message)
        }
    ) = allLogger.cover(tryAction, catchAction)
}
