/*
 * Loads the logged-in user's chat history, either one page at a time or from a time window around
 * a search hit, and optionally also their user setting. The user id comes from the latest
 * UserLogin command held in the environment context, so a login must have run first. Afterwards,
 * both the recognizer's test manager and the Bluetooth payload handler are configured with null,
 * through the same calls CalibratedGloveSensors uses to install them.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.database.UserSetting
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import java.util.Date

class ChatHistoryGet(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, ChatHistoryGet.Input, ChatHistoryGet.Output>() {
    class Input {
        var currentSize: Int = 0
        /**
         * Defaults to 30 and is passed to getChatHistory together with currentSize; both are
         * ignored when searchResult is set.
         */
        var pageSize: Int = 30
        var searchResult: LocalChatHistoryItem? = null
        /**
         * When false, userSetting in the output stays null.
         */
        var getTextSize = false
    }

    class Output : OutputBase() {
        lateinit var chatHistorys: List<LocalChatHistoryItem>
        var userSetting: UserSetting? = null
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val latestUserLoginCommandName = UserLogin::class.simpleName.toString()

            val userLogin = _env.context.getLatestCommand<UserLogin>(latestUserLoginCommandName) as UserLogin

            val userId = userLogin.output.userProfile.id

            if (input.searchResult == null) {
                output.chatHistorys = Rt.env.roomManager.getChatHistory(
                    userId,
                    input.pageSize,
                    input.currentSize
                )
            } else {
                // 从搜索结果更新时间往前一小时开始取
                val minTime = Date(input.searchResult!!.updateTime.time - 60 * 60 * 1000)

                output.chatHistorys =
                    Rt.env.roomManager.getChatHistoryByMinTime(userId, minTime)
            }

            if (input.getTextSize) {
                output.userSetting =
                    _env.roomManager.getUserSetting(userId)
            }

            Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)

            RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)

            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
