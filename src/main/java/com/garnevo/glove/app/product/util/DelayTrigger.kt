/*
 * Debounces an action: each reset cancels any pending run and schedules action once after delay
 * milliseconds on a fresh Timer background thread, and cancel drops the pending run.
 */
package com.garnevo.glove.app.product.util

import java.util.Timer
import java.util.TimerTask

class DelayTrigger(var delay: Long, var action: () -> Unit)
{
    private var _timer = Timer()
    private var _task: TimerTask? = null

    fun reset()
    {
        _timer.cancel()
        _task?.cancel()

        // A cancelled Timer cannot schedule again, so each reset builds a new one; for example,
        // with delay 500 and resets at 0 and 300 ms, action runs once at about 800 ms.
        val oTimer = Timer()
        val oTask = object : TimerTask()
        {
            override fun run()
            {
                action()
            }
        }

        oTimer.schedule(oTask, delay)

        this._task = oTask
        this._timer = oTimer
    }

    fun cancel()
    {
        _timer.cancel()
        _task?.cancel()
    }
}
