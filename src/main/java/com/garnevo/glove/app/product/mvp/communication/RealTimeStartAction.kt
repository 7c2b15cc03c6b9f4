/*
 * No-argument callback run when real-time recognition starts. It records the start time on the
 * presenter, shows a speak prompt, and then switches the view to its started style on the main
 * thread.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.util.Log
import com.garnevo.glove.app.product.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RealTimeStartAction(private val presenter: CommunicationPresenter) : () -> Unit {
    override fun invoke() {
        Log.d("realTimeTag", "real start")
        // RealTimeStopAction subtracts this value to get the spoken duration.
        presenter.realTimeStartTime = System.currentTimeMillis()
        presenter.updateTipsOnUI("请说话...", R.color.state_tips_bg_audio_inputting)
        //只在UI尝试改变样式
        CoroutineScope(Dispatchers.Main).launch {
            presenter.communicationView.realTimeStart()
        }
    }
}
