package com.garnevo.glove.app.product.mvp.chathistory

import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtVoice
import com.tencent.qcloudtts.callback.QCloudPlayerCallback

/**
 * Replay from the history menu: Voice items replay the animation, Sign items the speech and Text
 * items both; the played row shows the speech progress.
 */
class OnMenuReplayFunction(private val fragment: ChatHistoryFragment) : (Int, ChatHistoryItem) -> Unit,
    QCloudPlayerCallback {
    override fun invoke(position: Int, data: ChatHistoryItem) {
        val content = data.chatHistoryData.content
        when (data.chatHistoryData.itemType) {
            ChatHistoryItem.ItemType.Voice.value -> RtAnimation.playSentence(content)
            ChatHistoryItem.ItemType.Sign.value -> speak(data)
            ChatHistoryItem.ItemType.Text.value -> {
                speak(data)
                RtAnimation.playSentence(content)
            }
        }
    }

    private fun speak(data: ChatHistoryItem) {
        fragment.chatAdapter.playingItem = data
        RtVoice.TTS.setCallback(this)
        RtVoice.TTS.start(data.chatHistoryData.content)
    }

    override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
        RtCoroutine.runWithinGlobalUI { fragment.chatAdapter.updatePlayProgress(currentWord, currentIndex) }
    }

    override fun onTTSPlayStop() {
        fragment.audioPlayFinished()
    }

    override fun onTTSPlayEnd() {
        fragment.audioPlayFinished()
    }

    override fun onTTSPlayStart() {
    }

    override fun onTTSPlayWait() {
    }

    override fun onTTSPlayResume() {
    }

    override fun onTTSPlayNext() {
    }
}
