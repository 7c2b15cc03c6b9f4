package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

/**
 * MVP contract for the communication screen: chat list, input state tips and voice input buttons.
 */
interface CommunicationContract {

    interface CommunicationView : BaseMvpView {
        fun updateChatList(data: List<ChatHistoryItem>, scrollToEnd: Boolean = true, audioItem: ChatHistoryItem? = null)
        fun loadHistoryFinish(data: List<ChatHistoryItem>, scrollToEnd: Boolean)
        fun updateStateTips(textRes: Int, bgResource: Int)
        fun checkStateTips()
        fun updateBattery(battery: Int)
        fun checkGloveDisconnectDialog()
        fun realTimeStop()
        fun realTimeStart()
        fun oneSenterStop()
        fun oneSenterStart()
        fun checkUserSetting()
        fun setFloatingMsg(item: ChatHistoryItem)
    }

    interface Presenter : BaseMvpPresenter {
        fun initData(isEnableGlove: Boolean)
        fun isUserSettingInitialized(): Boolean
        fun enableGlove()
        fun disableGlove()
        fun addTextItem(text: String)
        fun deleteItem(position: Int)
        fun correctItem(position: Int, newContent: String)
        fun triggerVoiceRecognizing()

        /**
         * -1 (Int.MIN_VALUE for voiceSpeed, null for gloveDisconnectTips) leaves a field unchanged.
         */
        fun updateSetting(
            bilingual: Int = -1,
            voiceRecognition: Int = -1,
            cartoon: Int = -1,
            voice: Int = -1,
            voiceSpeed: Int = Int.MIN_VALUE,
            textSize: Int = -1,
            gloveDisconnectTips: Boolean? = null
        )
        fun oneSentenceStart()
        fun oneSentenceStop()
        fun turnOnRealTime()
        fun turnOffRealTime()
        fun tempTurnOffRealTime()
        fun checkRealTimeAudioTempStop()
        fun loadHistory()
        fun clearMessage()
    }
}
