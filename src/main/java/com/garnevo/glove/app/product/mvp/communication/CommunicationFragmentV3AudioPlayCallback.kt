/*
 * Passes text-to-speech player events for one chat item back to the fragment. On start, the
 * fragment is marked as playing, the item is highlighted in both chat adapters, and the presenter
 * pauses real-time input. On end or stop, that is undone, the head of the shared speech queue is
 * dropped, playback is restarted and the glove is enabled again.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.tencent.qcloudtts.callback.QCloudPlayerCallback
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * @description : 播放语音的回调
 */
class CommunicationFragmentV3AudioPlayCallback(
    private val fragment: CommunicationFragmentV3,
    private val chatItem: ChatHistoryItem
) : QCloudPlayerCallback {

    override fun onTTSPlayStart() {
        // Fragment and adapter state change inside the global UI block. notifyDataSetChanged
        // redraws every row, so both the previous and the new playing item are refreshed.
        RtCoroutine.runWithinGlobalUI {
            with(fragment) {
                isAudioPlaying = true
                oneWayChatAdapter.playingItem = chatItem
                oneWayChatAdapter.notifyDataSetChanged()
                twoWayChatAdapter.playingItem = chatItem
                twoWayChatAdapter.notifyDataSetChanged()
                checkStateTips()
                communicationPresenter.tempTurnOffRealTime()
            }
        }
    }

    override fun onTTSPlayStop() {
        RtCoroutine.runWithinGlobalUI {
            // The isAudioPlaying guard makes stop and end one-shot. Whichever runs first does the
            // cleanup and clears the flag, and the later one returns at once, so the queue head is
            // removed only once.
            if (!fragment.isAudioPlaying) {
                return@runWithinGlobalUI
            }
            fragment.audioPlayFinished()
            fragment.communicationPresenter.checkRealTimeAudioTempStop()
            fragment.isAudioPlaying = false
            fragment.synthesisRunning = false
            // Index 0 is removed under the list's own lock, and the size check leaves an empty
            // queue untouched, before startAudioPlay is called again.
            synchronized(fragment.mSpeechList) {
                if (fragment.mSpeechList.size > 0) {
                    fragment.mSpeechList.removeAt(0)
                }
            }
            fragment.startAudioPlay()
            // 开放手套被点击
            fragment.communicationPresenter.enableGlove()
            fragment.checkStateTips()
        }
    }

    override fun onTTSPlayNext() {
    }

    override fun onTTSPlayWait() {
    }

    override fun onTTSPlayEnd() {
        RtCoroutine.runWithinGlobalUI {
            if (!fragment.isAudioPlaying) return@runWithinGlobalUI

            // 音频播放完毕
            fragment.audioPlayFinished()
            // Both the end and stop paths restore real-time input paused at start.
            fragment.communicationPresenter.checkRealTimeAudioTempStop()
            fragment.isAudioPlaying = false
            fragment.synthesisRunning = false
            synchronized(fragment.mSpeechList) {
                if (fragment.mSpeechList.size > 0) {
                    fragment.mSpeechList.removeAt(0)
                }
            }
            fragment.startAudioPlay()
            // 开放手套被点击
            fragment.communicationPresenter.enableGlove()
            fragment.checkStateTips()
        }
    }

    override fun onTTSPlayResume() {
    }

    /**
     * Unlike the other callbacks, this one calls the adapters directly instead of inside the UI
     * block.
     */
    override fun onTTSPlayProgress(id: String, percent: Int) {
        fragment.oneWayChatAdapter.updatePlayProgress(id, percent)
        fragment.twoWayChatAdapter.updatePlayProgress(id, percent)
    }
}
