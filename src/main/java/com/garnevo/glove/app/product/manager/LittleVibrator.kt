/*
 * Wraps an Android Vibrator so that one timed vibration runs at a time on an IO coroutine. A
 * shared lock guards the _isWorking flag. The coroutine sets the flag while it vibrates, sleeps
 * and cancels.
 */
package com.garnevo.glove.app.product.manager

import android.os.Vibrator

class LittleVibrator(vibrator: Vibrator) {
    private var _isWorking = false
    private var _lock = Any()
    private var _vibrator = vibrator
    var isValid = vibrator.hasVibrator()


    fun vibrate() {
        vibrate(500)
    }
    fun vibrate(time: Long) {
        synchronized(_lock) {
            // A call made while a vibration is in progress is dropped, not queued.
            if (_isWorking) return
        }
        // Negative durations are ignored, while zero still starts a coroutine.
        if (time < 0) return
        RtCoroutine.runWithinGlobalIO {
            synchronized(_lock) {
                _isWorking = true
            }
            _vibrator.vibrate(time)
            Thread.sleep(time + 50) // 多sleep一会让子线程存活时间大于震动时间
            _vibrator.cancel()
            synchronized(_lock) {
                _isWorking = false
            }
        }
    }
}
