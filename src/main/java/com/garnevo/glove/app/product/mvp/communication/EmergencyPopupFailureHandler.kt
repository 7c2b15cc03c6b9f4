/*
 * Singleton failure callback that logs the exception message under the "emergency" tag when the
 * safety-code popup fails.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.util.Log

object EmergencyPopupFailureHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Log.e("emergency", "安全码窗口弹出失败:${exception.message}")
    }
}
