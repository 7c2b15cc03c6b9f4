/*
 * Stores one chat history item through the room manager and hands back the same item with the id
 * the store assigned. The caller must set Input.chatHistory before execute runs, and the command
 * writes that object, now holding its id, to Output.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.LocalChatHistoryItem
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class ChatHistorySave(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, ChatHistorySave.Input, ChatHistorySave.Output>() {

    init {
        super._env = env
        super.input = Input()
        super.output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // apply returns its receiver, so Output and Input share one object.
            output.chatHistory = input.chatHistory.apply {
                id = Rt.env.roomManager.saveChatHistory(input.chatHistory)
                // A non-positive id posts a caught-exception report to Bugly but does not stop the
                // command.
                if (id <= 0) {
                    CrashReport.postCatchedException(Throwable("save chat history fail"))
                }
            }
            output.successful = true

        }, {
            Rt.report(it.message)
        })
    }

    class Input {
        lateinit var chatHistory: LocalChatHistoryItem
    }

    class Output : OutputBase() {
        lateinit var chatHistory: LocalChatHistoryItem
    }

}
