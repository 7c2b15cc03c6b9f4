/*
 * Runnable that scrolls the two-way chat list toward its end by asking for an Int.MAX_VALUE
 * downward scroll.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.databinding.FragmentCommunicationV3Binding

class LoadHistoryTwoWayScrollRunnable(private val binding:FragmentCommunicationV3Binding):Runnable {
    override fun run() {
        binding.twoWayChatList.scrollBy(0, Int.MAX_VALUE)
    }
}
