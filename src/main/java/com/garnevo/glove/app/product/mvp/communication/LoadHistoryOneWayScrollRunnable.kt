/*
 * Runnable that scrolls the one-way chat list toward its end by asking for an Int.MAX_VALUE
 * downward scroll.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.databinding.FragmentCommunicationV3Binding

class LoadHistoryOneWayScrollRunnable(private val binding:FragmentCommunicationV3Binding):Runnable {
    override fun run() {
       binding.oneWayChatList.scrollBy(0, Int.MAX_VALUE)
    }

}
