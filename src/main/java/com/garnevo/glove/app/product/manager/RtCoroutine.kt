/*
 * Launches fire-and-forget coroutines in GlobalScope on the main, IO or default dispatcher and
 * returns the Job so the caller can cancel it. Each launch gets a fresh exception handler that
 * logs any uncaught failure, posts it to Bugly and then passes it to the optional callback.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RtCoroutine {
    fun runWithinGlobalUI(
        onCaughtExceptionInCoroutine: ((Throwable) -> Unit)? = null,
        action: suspend CoroutineScope.() -> Unit
    ) = GlobalScope.launch(
        Dispatchers.Main + createCoroutineExceptionHandler(
            onCaughtExceptionInCoroutine
        ), block = action
    )


    fun runWithinGlobalIO(
        onCaughtExceptionInCoroutine: ((Throwable) -> Unit)? = null,
        action: suspend CoroutineScope.() -> Unit
    ) = GlobalScope.launch(
        Dispatchers.IO + createCoroutineExceptionHandler(
            onCaughtExceptionInCoroutine
        ), block = action
    )

    fun runWithinGlobalDefault(
        onCaughtExceptionInCoroutine: ((Throwable) -> Unit)? = null,
        action: suspend CoroutineScope.() -> Unit
    ) = GlobalScope.launch(
        Dispatchers.Default + createCoroutineExceptionHandler(
            onCaughtExceptionInCoroutine
        ), block = action
    )

    /**
     * The handler is reached only by exceptions the launched coroutine does not catch, and
     * cancellation is not delivered here.
     */
    private fun createCoroutineExceptionHandler(
        onCaughtExceptionInCoroutine: ((Throwable) -> Unit)? = null
    ) =
        CoroutineExceptionHandler { _, throwable ->
            Log.allLogger.error(throwable)
            CrashReport.postCatchedException(throwable)
            // The callback runs last, so logging and the crash report still happen if the callback
            // itself throws.
            onCaughtExceptionInCoroutine?.invoke(throwable)
        }
}
