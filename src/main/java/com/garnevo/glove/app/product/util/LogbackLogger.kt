/*
 * Wraps an SLF4J logger for text messages, while exceptions are sent to Bugly's CrashReport rather
 * than the log. A throwable is reduced to a plain Exception carrying the chosen message and stack
 * trace, skipping causes that mention unity, before it is reported. The cover helpers run an
 * action, report any exception it throws, and pass that exception to a fallback whose own
 * exceptions are also reported and swallowed.
 */
package com.garnevo.glove.app.product.util

import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LogbackLogger(loggerName: String)
{
    private val _logger: Logger = LoggerFactory.getLogger(loggerName)

    fun error(ex: Exception)
    {
        error(_logger, ex)
    }

    /**
     * Reports the first of up to 20 links in the cause chain, starting at t, whose message does
     * not contain unity in any letter case; a null message becomes the text null and so is never
     * skipped. If the chain ends while skipping, nothing is reported, and if all 20 links are
     * skipped or t has no message, t itself is reported.
     */
    fun error(t: Throwable)
    {
        if (t.message != null)
        {
            var cause: Throwable? = t

            for (i in 1..20)
            {
                if (cause == null) return

                // unity 관련 메시지는 건너뜀
                if (cause.message.toString().contains("unity", true))
                {
                    cause = cause.cause

                    continue
                }

                // Copying into a plain Exception keeps the message and frames but drops the
                // original type and any further causes.
                val oException = Exception(cause?.message)
                oException.stackTrace = cause!!.stackTrace

                error(oException)

                return
            }
        }

        val oException = Exception(t.message)
        oException.stackTrace = t.stackTrace

        error(oException)
    }

    /**
     * Every error path ends here and is posted to CrashReport as a caught exception.
     */
    internal fun error(logger: Logger, ex: Exception)
    {
        CrashReport.postCatchedException(ex)
    }

    @Suppress("unused")
    fun say(level: Level, message: String)
    {
        say(_logger, level, message)
    }

    @Suppress("unused")
    fun info(message: String)
    {
        say(_logger, Level.Info, message)
    }

    private fun say(logger: Logger, level: Level, message: String)
    {
        when (level)
        {
            Level.Trace -> logger.trace(message)
            Level.Info -> logger.info(message)
            Level.Debug -> logger.debug(message)
            Level.Warn -> logger.warn(message)
            Level.Error -> logger.error(message)
        }
    }

    @Suppress("unused")
    fun cover(tryAction: () -> Unit, catchAction: (Exception) -> Unit)
    {
        cover(_logger, tryAction, catchAction)
    }

    @Suppress("unused")
    fun cover(tryAction: suspend () -> Unit, catchAction: (Exception) -> Unit)
    {
        coverSuspend(_logger, tryAction, catchAction)
    }

    private fun cover(logger: Logger, tryAction: () -> Unit, catchAction: (Exception) -> Unit)
    {
        try
        {
            tryAction()
        } catch (ex: Exception)
        {
            error(logger, ex)
            // Failures in the fallback are reported as well and never reach the caller.
            try
            {
                catchAction(ex)
            } catch (ex: Exception)
            {
                error(logger, ex)
            }
        }
    }

    private fun coverSuspend(
        logger: Logger,
        tryAction: suspend () -> Unit,
        catchAction: (Exception) -> Unit
    )
    {
        // runBlocking holds the calling thread until tryAction finishes on the IO dispatcher, so
        // calling this from the main thread blocks it for the whole action.
        runBlocking {
            try
            {
                withContext(Dispatchers.IO)
                {
                    tryAction()
                }
            } catch (ex: Exception)
            {
                error(logger, ex)
                try
                {
                    catchAction(ex)
                } catch (ex: Exception)
                {
                    error(logger, ex)
                }
            }
        }
    }

    enum class Level
    {
        Trace, Info, Debug, Warn, Error
    }
}
