/*
 * Fetches the user id and settings through PartCommunicationV2, then, only if the fetch succeeds,
 * stores them on the presenter and schedules the follow-up work. That work is the TTS refresh and
 * setting check, an optional glove enable, the disconnect dialog, recognizer init and the chat
 * list refresh.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.business.command.vip.PartCommunicationV2
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.util.Secret

suspend fun CommunicationPresenter.loadInitData(isEnableGlove: Boolean) {
    // 获取用户信息和用户设置
    val part = PartCommunicationV2(Rt.env)
    Rt.env.context.execute(part)

    // On failure nothing is assigned and no UI work is scheduled.
    if (part.output.successful) {
        userId = part.output.userId
        // The !! throws if a successful output carries no userSetting.
        userSetting = part.output.userSetting!!

        RtCoroutine.runWithinGlobalUI {
            // 检查用户设置
            if (RtVoice.OneSentence.isInited){
                updateTTSSetting()
            }
            communicationView.checkUserSetting()
        }

        if (isEnableGlove) {
            enableGlove()
        }

        // 需要提示手表未连接时，弹出提示
        if (userSetting.gloveDisconnectTips) {
            RtCoroutine.runWithinGlobalUI { communicationView.checkGloveDisconnectDialog() }
        }

        RtCoroutine.runWithinGlobalUI {
            // Recognizer init is skipped while Secret is not yet initialized, but the chat list
            // still updates.
            if (Secret.isInited) {
                checkInitRealTimeRecognizer()
            }

            // 更新聊天列表
            communicationView.updateChatList(mData)
        }
    }
}
