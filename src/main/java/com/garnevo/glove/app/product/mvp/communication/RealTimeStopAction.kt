/*
 * Callback run when real-time recognition stops. It shows an end-of-speech tip, switches the view
 * to its stopped style on the UI, and records the elapsed seconds with RtAudioLimit.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.util.Log
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtCoroutine

internal class RealTimeStopAction(private val presenter: CommunicationPresenter) : () -> Unit {
    override fun invoke() {
        Log.d("realTimeTag", "real stop")
        presenter.updateTipsOnUI("说话结束。")
        RtCoroutine.runWithinGlobalUI {
            presenter.communicationView.realTimeStop()
        }
        // Whole seconds since realTimeStartTime, truncated; for example, 2500 ms gives 2.
        RtAudioLimit.setData(realtime = ((System.currentTimeMillis() - presenter.realTimeStartTime) / 1000).toInt())
    }
}
